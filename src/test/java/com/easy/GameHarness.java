/*
 * Base for the Robolectric tests: launches EasyGameActivity as Android would, resets the SDK's
 * static state before each test, and serves canned init answers from a MockWebServer. It also
 * holds small helpers for waiting on the asynchronous init answer, running posted UI work, and
 * reading or clicking the latest dialog.
 */
package com.easy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.easy.game.EasyGameActivity;
import com.easy.main.EasySDK;
import com.easy.main.entity.InitEntity;
import com.easy.main.entity.GameEntity;
import com.easy.main.u620;
import com.easy.main.u781;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Starts the app as Android does, with the SDK's static state reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final MockWebServer server = new MockWebServer();

    @Before
    public void resetSdk() {
        // Static fields keep whatever an earlier test left, so each one is set back to its
        // declared default.
        EasySDK.isInit = false;
        EasySDK.mBaseMode = null;
        EasySDK.adActionListeners = null;
        EasySDK.mLastPlaySplashTime = 0;
        InitEntity.adMode = 0;
        InitEntity.isEnableAd = 1;
        InitEntity.isShowBannerAd = 1;
        // Drops timed tasks an earlier u784 may still have queued on the shared handler.
        u620.ؠ().֏();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    protected static ActivityController<EasyGameActivity> launch() {
        return Robolectric.buildActivity(EasyGameActivity.class).setup();
    }

    /** A later launch, with consent and permissions held, once the init server has answered. */
    protected ActivityController<EasyGameActivity> launchInitialised(String answer) throws InterruptedException {
        server.enqueue(new MockResponse().setBody(answer));
        // Calling server.url starts the mock server. The init request then goes to it.
        GameEntity.initUrl = server.url("/init").toString();
        // Storing consent and granting permissions up front keeps the consent and settings dialogs
        // from blocking init.
        u781.ؠ(app, EasySDK.YesPrivacyKey, true);
        shadowOf(app).grantPermissions(EasySDK.permissions);
        ActivityController<EasyGameActivity> game = launch();
        awaitInitAnswer();
        return game;
    }

    protected static void awaitInitAnswer() throws InterruptedException {
        // The answer arrives on OkHttp's thread, so this polls for up to 500 × 10 ms = 5 s until a
        // mode exists.
        for (int i = 0; i < 500 && EasySDK.mBaseMode == null; i++) {
            Thread.sleep(10);
        }
        // A short wait for the rest of the answer's handling, then idling the main looper runs
        // work it posted there.
        Thread.sleep(100);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog lastDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String lastMessage() {
        // Null when no dialog has been shown yet.
        return lastDialog() == null ? null : String.valueOf(shadowOf(lastDialog()).getMessage());
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles so that work the click posted to the main looper runs before the test asserts.
        idle();
    }
}
