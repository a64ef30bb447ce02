/*
 * Initialises Xiaomi's ad mediation SDK and its game-center SDK, then forwards privacy consent,
 * login and exit to the game-center singleton. onInit sets up the ad SDK before the game center,
 * giving both the same media id. Results from both setups arrive only as console prints. A
 * successful login logs the account UID, and the exit dialog's confirm code ends the app's
 * process.
 */
package com.easy.sdk;

import android.app.Activity;
import android.app.Application;

import com.easy.main.iPlatformInit;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MiInit implements iPlatformInit {



    /**
     * Empty hook; calling it, or hideMoreLess below, has no effect.
     */
    public void showMoreLess(Activity activity) {
    }

    public void hideMoreLess(Activity activity) {
    }

    @Override
    public void onInit(Application application, String mediaId, String appKey, String gameName) {
        // gameName is passed into initSDK's appKey parameter, so the ad SDK gets the game name as
        // its key, while the game-center SDK below gets the real appKey.
        initSDK(application, mediaId, gameName);
        initCommplatSDK(application, mediaId, appKey);
    }

    @Override
    public void initCommplatSDK(Application application, String appId, String appKey) {
        MiAppInfo miAppInfo = new MiAppInfo();
        miAppInfo.setAppId(appId);
        miAppInfo.setAppKey(appKey);
        // Uses the application context. The listener only logs the result code and the splash-end
        // event, so callers get no signal when init finishes.
        MiCommplatform.Init(application.getApplicationContext(), miAppInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> meDiationIDSEnable, int code) {
                System.out.println("MiSDK finishInitProcess: " + code);
            }

            @Override
            public void onMiSplashEnd() {
                System.out.println("EasySDK onMiSplashEnd: ");
            }
        });
    }

    @Override
    public void initSDK(Application application, String appId, String appKey) {
        // Debug and staging are both set to false, so the ad SDK is built with its production
        // settings.
        MIMOAdSdkConfig sdkConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false)
                .build();


        MiMoNewSdk.init(application.getApplicationContext(), appId, appKey, sdkConfig,
                new IMediationConfigInitListener() {
                    @Override
                    public void onFailed(int code) {
                        System.out.println("MiSDK onFailed: " + code);
                    }

                    @Override
                    public void onSuccess() {
                        System.out.println("MiSDK onSuccess: mi sdk init success");
                    }
                });

    }

    @Override
    public void onAgreedPrivicy(Activity activity) {
        // Forwards the user's privacy consent to the game-center singleton.
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    @Override
    public void onLoginGame(Activity mainActivity) {
        MiCommplatform.getInstance().miLogin(mainActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Only code 0 reads miAccountInfo. The two failure codes just print a message, and
                // any unlisted code is ignored.
                switch (code) {
                    case -102:
                        System.out.println("登录失败");
                        break;
                    case -12:
                        System.out.println("登录取消");
                        break;
                    case 0:
                        //获取用户的登陆后的 UID（即用户唯一标识）
                        long uid = miAccountInfo.getUid();
                        System.out.println("Uid:" + uid);
                        System.out.println("Uid--------------:" + uid);
                        break;
                    default:
                        break;
                }
            }


        });
    }

    @Override
    public void onExitGame(Activity activity) {
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // 10001: the user confirmed leaving the game
                if (code == 10001) {
                    // Kills the current process outright instead of finishing activities; any
                    // other code returns and the game keeps running.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

}
