/*
 * Hooks a platform supplies: SDK setup from an Application with id and key strings, plus
 * per-activity login, privacy consent and exit. EasySDK reaches these through getiPlatformInit().
 */
package com.easy.main;

import android.app.Activity;
import android.app.Application;

public interface iPlatformInit {
    void initSDK(Application application, String appId, String appKey);

    void initCommplatSDK(Application application, String appId, String appKey);

    void onInit(Application application, String mediaId, String appKey, String gameName);

    void onLoginGame(Activity activity);

    void onAgreedPrivicy(Activity activity);

    void onExitGame(Activity activity);


}
