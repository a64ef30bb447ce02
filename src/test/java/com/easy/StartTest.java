/*
 * Tests the start of the SDK and game. The first test checks what the Application set up before
 * any screen opens. It then launches the game activity, accepts the agreement dialog and grants
 * the permissions, and expects the health notice to start and the init answer to set a mode. The
 * second test gives EasySDK.onInit a config that cannot be read and one with an unknown channel,
 * and checks both failure messages. The last test checks how Logger writes.
 */
package com.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.Window;

import com.easy.e.u783;
import com.easy.game.EasyApplication;
import com.easy.game.EasyGameActivity;
import com.easy.game.Logger;
import com.easy.main.EasySDK;
import com.easy.main.HealthNoticeActivity;
import com.easy.main.entity.GameEntity;
import com.easy.main.platform.MiPlatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StartTest extends GameHarness {
    /**
     * The README's start: asks the init server that easy.json names; its stand-in answers mode 0,
     * and without it the SDK takes mode 0 all the same.
     */
    @Test
    public void applicationStartsTheSdkAndTheGameScreenOpens() throws Exception {
        // These checks come before launch, so they pass only if the Application's own start has
        // already read the config and picked the platform from the channel.
        assertTrue(app instanceof EasyApplication);
        assertEquals("mi", GameEntity.currentChannel);
        assertEquals("EasyGame", GameEntity.gameName);
        assertTrue(EasySDK.mBasePlatform instanceof MiPlatform);

        EasyGameActivity game = launch().get();
        assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals("用户协议与隐私政策", shadowOf(lastDialog()).getTitle());
        // The agreement dialog has to be accepted before permissions are handled; the permission
        // result is then delivered by hand on the next lines.
        click(lastDialog(), AlertDialog.BUTTON_POSITIVE);
        shadowOf(app).grantPermissions(EasySDK.permissions);
        // The results array holds two grants, one per requested permission, so it assumes
        // EasySDK.permissions has exactly two entries.
        game.onRequestPermissionsResult(EasySDK.PERMISSIONCODE, EasySDK.permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // getNextStartedActivity takes the next recorded start, which here must be the health
        // notice that follows the grant.
        assertEquals(HealthNoticeActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // The mode is set only when the init answer arrives, so the test waits for it before
        // checking the mode.
        awaitInitAnswer();
        assertTrue(EasySDK.mBaseMode instanceof u783);
    }

    @Test
    public void brokenConfigAndUnknownChannelStopTheStart() throws Exception {
        // The JSON is cut off after the key, so parsing fails and gives the generic load error.
        RuntimeException broken = assertThrows(RuntimeException.class, () -> EasySDK.onInit(withConfig("{\"currentChannel\":")));
        assertEquals("load game config param happen unkown error...", broken.getMessage());
        // This JSON parses, but "oppo" is not an accepted channel, so the start stops with the
        // channel message instead.
        RuntimeException unknown = assertThrows(RuntimeException.class, () -> EasySDK.onInit(withConfig("{\"currentChannel\":\"oppo\"}")));
        assertEquals("please check the config param currentChannel value is Right?", unknown.getMessage());
    }

    @Test
    public void loggerWritesErrors() {
        Logger.log("hello");
        // Only the first entry under the tag is read, so this call must be the first to log under
        // that tag in the test.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FakerAndroid").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("hello", item.msg);
    }

    /** An Application whose assets hold only the given easy.json. */
    private Application withConfig(String json) throws Exception {
        // Builds a temporary zip laid out like an APK whose only entry is the config file under
        // assets/.
        File apk = File.createTempFile("config", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/" + EasySDK.ConfigAssetsFile));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // Only getAssets is overridden, so every other call goes through to the real application.
        Context context = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        // Code that reads assets through getApplicationContext sees only the given config, not the
        // app's own assets.
        return new Application() {
            @Override
            public Context getApplicationContext() {
                return context;
            }
        };
    }
}
