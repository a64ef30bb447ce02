package com.easy.main;

import android.app.Activity;
import android.app.Application;

/**
 * Per-channel hooks. EasySDK calls onLoginGame, onAgreedPrivicy and onExitGame through
 * getiPlatformInit().
 */
public interface iPlatformInit {
    void initSDK(Application application, String command, String channel);

    void initCommplatSDK(Application application, String command, String channel);

    void onInit(Application application, String currentChannel, String umengKey, String senchData);

    void onLoginGame(Activity application);

    void onAgreedPrivicy(Activity application);

    void onExitGame(Activity application);


}
