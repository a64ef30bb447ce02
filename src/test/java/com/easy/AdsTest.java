/*
 * Checks where the game's ad requests end up by reading the latest dialog message or counting
 * shown dialogs, since each ad label MiSDK passes appears as a dialog here. Most tests launch
 * through GameHarness with a canned init answer whose mode field selects u783 or u784. Time-gated
 * behaviour is checked by moving the clock, either with ShadowSystemClock or by idling the main
 * looper for a span, so no test waits in real time.
 */
package com.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.easy.e.u784;
import com.easy.game.EasyGameActivity;
import com.easy.main.EasySDK;
import com.easy.main.iAdActionListener;
import com.easy.main.entity.InitEntity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

public class AdsTest extends GameHarness {
    @Test
    public void adsReachTheAdSdkOnlyBetweenInitAndTeardown() throws Exception {
        // A plain launch without init: the interstitial request must not reach the ad SDK.
        EasyGameActivity before = launch().get();
        EasySDK.showInsertAd(before, null);
        idle();
        assertNotEquals("插屏广告", lastMessage());

        // A mode 0 answer; from here each request should show the matching MiSDK label.
        ActivityController<EasyGameActivity> controller = launchInitialised("{\"mode\":0}");
        EasyGameActivity game = controller.get();
        EasySDK.showInsertAd(game, null);
        idle();
        assertEquals("插屏广告", lastMessage());
        EasySDK.showVideoAd(game);
        assertEquals("视频广告", lastMessage());
        EasySDK.showSplashAd(game);
        assertEquals("开屏广告", lastMessage());

        // With isEnableAd 0, BaseMode.ad() returns null, so the video request shows nothing and
        // the splash label stays the latest message.
        InitEntity.isEnableAd = 0;
        EasySDK.showVideoAd(game);
        assertEquals("开屏广告", lastMessage());
        InitEntity.isEnableAd = 1;

        iAdActionListener listener = new iAdActionListener() {
        };
        EasySDK.setAdActionListener(listener);
        // Passing null must not replace the listener already set.
        EasySDK.setAdActionListener(null);
        assertSame(listener, EasySDK.adActionListeners);

        // Teardown must clear the listener and the banner, and later requests must show nothing
        // new.
        controller.pause().stop().destroy();
        assertNull(EasySDK.adActionListeners);
        assertNull(ConsentInitTest.bannerText(game));
        EasySDK.showInsertAd(game, null);
        EasySDK.showSplashAd(game);
        idle();
        assertEquals("开屏广告", lastMessage());

        // A second launch in the same process must initialise again and reach the ad SDK.
        EasyGameActivity relaunched = launchInitialised("{\"mode\":0}").get();
        EasySDK.showInsertAd(relaunched, null);
        idle();
        assertEquals("relaunched in the same process", "插屏广告", lastMessage());
    }

    @Test
    public void splashOnResumeAtMostOnceIn15Seconds() throws Exception {
        ActivityController<EasyGameActivity> controller = launchInitialised("{\"mode\":0}");
        // Zero makes any elapsed time count, so the first resume shows a splash.
        EasySDK.mLastPlaySplashTime = 0;
        controller.pause().resume();
        assertEquals("开屏广告", lastMessage());
        lastDialog().dismiss();
        int shown = ShadowDialog.getShownDialogs().size();
        controller.pause().resume();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // Moves the last splash time 15 s into the past, so the next resume is allowed to show one
        // again.
        EasySDK.mLastPlaySplashTime -= 15000;
        controller.pause().resume();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void labelsTranslateAndTwoOfThemShowInterstitials() throws Exception {
        EasyGameActivity game = launchInitialised("{\"mode\":0,\"isShowBannerAd\":0}").get();
        // onTranslate matches names by hash code only, so withHash builds a name that hits each
        // case. A name that matches nothing comes back unchanged.
        assertEquals("开始游戏", game.onTranslate(withHash(2458420)));
        assertEquals("unknown", game.onTranslate("unknown"));
        int shown = ShadowDialog.getShownDialogs().size();
        // In mode 0 this label shows no interstitial, while the next one does.
        assertEquals("汽油用尽", game.onTranslate(withHash(-4771955)));
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals("关卡完成", game.onTranslate(withHash(482457998)));
        idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        // Outside mode 0 the same label also shows an interstitial.
        InitEntity.adMode = 1;
        assertEquals("汽油用尽", game.onTranslate(withHash(-4771955)));
        idle();
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void buttonsShowAnInterstitialAtMostOnceIn6SecondsOutsideModeZero() throws Exception {
        EasyGameActivity game = launchInitialised("{\"mode\":0,\"isShowBannerAd\":0}").get();
        // Jumps a day ahead so no earlier ad falls inside the 6-second window.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        int shown = ShadowDialog.getShownDialogs().size();
        game.onClickBtn(withHash(80204866));
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        InitEntity.adMode = 1;
        // Just past the 6000 ms gap. Of the two clicks in a row, only the first may show an
        // interstitial.
        ShadowSystemClock.advanceBy(Duration.ofMillis(6001));
        game.onClickBtn(withHash(1909431810));
        game.onClickBtn(withHash(1909431810));
        idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // A name that matches no button; the dialog count checks that it shows nothing.
        game.onClickBtn("other");
        ShadowSystemClock.advanceBy(Duration.ofMillis(6001));
        game.onClickBtn(withHash(-933453249));
        idle();
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void timedModeFollowsResumeAndPauseUntilTeardown() throws Exception {
        // Mode 1 with nTime 5000 and bTime 9000. The interval should follow pause and resume.
        ActivityController<EasyGameActivity> controller = launchInitialised("{\"mode\":1,\"nTime\":5000,\"bTime\":9000,\"isShowBannerAd\":0}");
        assertTrue(EasySDK.mBaseMode instanceof u784);
        assertTrue(EasySDK.mBasePlatform.mPlatform instanceof com.easy.sdk.mib.MiSDK);
        assertEquals(5000, u784.֏);
        int shown = ShadowDialog.getShownDialogs().size();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        // Pausing switches u784.֏ to bTime, so the next timed interstitial comes after 9000 ms
        // instead of 5000 ms.
        controller.pause();
        assertEquals(9000, u784.֏);
        ShadowLooper.idleMainLooper(9000, TimeUnit.MILLISECONDS);
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        controller.resume();
        assertEquals(5000, u784.֏);

        // After teardown, a full minute of idling must bring no timed interstitial.
        controller.pause().stop().destroy();
        shown = ShadowDialog.getShownDialogs().size();
        ShadowLooper.idleMainLooper(60000, TimeUnit.MILLISECONDS);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** A name with the given hash code, as the game's names are matched by hash code alone. */
    private static String withHash(int hash) {
        // String.hashCode is s[0]*31^6 + ... + s[6] mod 2^32 for seven chars. Writing the hash as
        // seven base-31 digits, one per char, therefore rebuilds it.
        char[] digits = new char[7];
        // The hash is read as unsigned, so -1 becomes 4294967295. 31^7 is about 2.75e10, more than
        // 2^32, so seven digits always hold it.
        long rest = hash & 0xffffffffL;
        for (int i = 6; i >= 0; i--) {
            // Lowest digit goes last. For example, hash 32 gives digits 0,0,0,0,0,1,1, and
            // hashCode = 1*31 + 1 = 32.
            digits[i] = (char) (rest % 31);
            rest /= 31;
        }
        return new String(digits);
    }
}
