/*
 * Covers the first-launch consent flow, permission handling and the init request, with GameHarness
 * providing launches and dialog helpers. The consent tests use plain launches, so the privacy
 * dialog is the latest dialog. The init tests use launchInitialised against the mock server. The
 * health-notice test builds HealthNoticeActivity directly and idles the main looper to check its
 * three-second timeout.
 */
package com.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easy.e.u783;
import com.easy.game.EasyGameActivity;
import com.easy.main.EasySDK;
import com.easy.main.HealthNoticeActivity;
import com.easy.main.entity.GameEntity;
import com.jj.mngccdj.mi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

public class ConsentInitTest extends GameHarness {
    @Test
    public void agreeingStoresConsentAsksPermissionsAndRunsTheCallback() {
        EasyGameActivity game = launch().get();
        boolean[] entered = {false};
        // The lambda serves as the EnterCallback. Clicking the positive button must run it, store
        // consent, and request READ_PHONE_STATE first.
        EasySDK.showPrivacy(game, () -> entered[0] = true);
        click(lastDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(entered[0]);
        assertTrue(EasySDK.getYesPrivacy(game));
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);

        // With consent stored but permissions still not granted, the next launch skips the privacy
        // dialog. The latest message is then the permission-settings prompt.
        launch();
        assertEquals("no consent dialog on the next launch, and no permissions", "已禁用权限,请手动授予", lastMessage());
    }

    @Test
    public void decliningConsentEndsTheGame() {
        // A fresh launch's latest dialog is the consent dialog. Declining must kill the process.
        launch();
        click(lastDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void deniedPermissionsShowTheSettingsDialog() {
        EasyGameActivity game = launch().get();
        click(lastDialog(), AlertDialog.BUTTON_POSITIVE);

        // One denied result for each entry passed. The settings prompt must follow.
        game.onRequestPermissionsResult(EasySDK.PERMISSIONCODE, EasySDK.permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("已禁用权限,请手动授予", lastMessage());
        // The positive button opens this app's details page in system settings and finishes the
        // game activity.
        click(lastDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(game).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + game.getPackageName(), settings.getDataString());
        assertTrue(game.isFinishing());

        game.onRequestPermissionsResult(EasySDK.PERMISSIONCODE, EasySDK.permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The negative button of the same prompt ends the process instead.
        click(lastDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void initAnswerInModeZeroMakesTheBannerMode() throws Exception {
        // The answer's bannerHeight "10" must reach GameEntity. The request must carry channel
        // "mi" and the app label as the game name, and the health notice must be the activity
        // started next.
        EasyGameActivity game = launchInitialised("{\"mode\":0,\"bannerHeight\":\"10\"}").get();
        assertEquals(HealthNoticeActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        RecordedRequest request = server.takeRequest();
        assertEquals("mi", request.getRequestUrl().queryParameter("channel"));
        assertEquals("EasyGame", request.getRequestUrl().queryParameter("game"));
        // Umeng must be initialised, and page tracking must be in automatic mode.
        assertTrue(UMConfigure.isInit);
        assertEquals(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode);
        assertTrue(EasySDK.mBaseMode instanceof u783);
        assertTrue(EasySDK.mBasePlatform.mPlatform instanceof com.easy.sdk.mia.MiSDK);
        assertEquals("10", GameEntity.bannerHeight);
        assertEquals("广告", bannerText(game));
    }

    @Test
    public void badInitAnswerStillMakesTheBannerModeAndItsAdSdk() throws Exception {
        // A body that is not JSON fails the request. Init must still finish with the mode 0
        // defaults: u783, the mia MiSDK and a banner.
        EasyGameActivity game = launchInitialised("not json").get();
        assertTrue(EasySDK.isInit);
        assertTrue(EasySDK.mBaseMode instanceof u783);
        assertTrue(EasySDK.mBasePlatform.mPlatform instanceof com.easy.sdk.mia.MiSDK);
        assertEquals("广告", bannerText(game));
    }

    @Test
    public void healthNoticeClosesOnATapOrByItself() {
        HealthNoticeActivity tapped = Robolectric.buildActivity(HealthNoticeActivity.class).setup().get();
        TextView notice = tapped.findViewById(R.id.health_notice);
        assertTrue(notice.getText().toString().startsWith("健康游戏忠告"));
        notice.performClick();
        assertTrue(tapped.isFinishing());

        ActivityController<HealthNoticeActivity> waited = Robolectric.buildActivity(HealthNoticeActivity.class).setup();
        // 2900 ms is just short of the 3000 ms delay. The extra 100 ms below reaches it.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(waited.get().isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(waited.get().isFinishing());
    }

    /**
     * Returns the text of the last view added to the content area when it is a TextView, else
     * null. The tests read the banner this way.
     */
    static String bannerText(EasyGameActivity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }
}
