package com.easy.main;

import android.app.Activity;
import android.app.Application;

/**
 * A platform's ad SDK, made by BasePlatform.onCreatePlatfrom and used by the modes.
 */
public interface iAd {
    void onInit(Application application);

    void showSplashAd(Activity activity);

    void showInsertAd(Activity activity);

    void showVideoAd(Activity activity);

    void showBannerAd(Activity activity);

    void onDestroy(Activity activity);
}
