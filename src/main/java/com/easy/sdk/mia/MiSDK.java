/*
 * Forwards each ad request to MiMoNewSdk, using one fixed label per ad kind. Banners take their
 * height from GameEntity.bannerHeight, and onInit does nothing because the SDK is started
 * elsewhere.
 */
package com.easy.sdk.mia;

import android.app.Activity;
import android.app.Application;

import com.easy.main.entity.GameEntity;
import com.easy.main.iAd;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Xiaomi's ad SDK for adMode 0; MiInit has already started it.
 */
public class MiSDK implements iAd {
    @Override
    public void onInit(Application application) {
    }

    @Override
    public void showSplashAd(Activity activity) {
        MiMoNewSdk.showAd(activity, "开屏广告");
    }

    @Override
    public void showInsertAd(Activity activity) {
        MiMoNewSdk.showAd(activity, "插屏广告");
    }

    @Override
    public void showVideoAd(Activity activity) {
        MiMoNewSdk.showAd(activity, "视频广告");
    }

    @Override
    public void showBannerAd(Activity activity) {
        // bannerHeight is text, so "4.0" becomes 4.0f. Text that is not a number makes parseFloat
        // throw NumberFormatException.
        MiMoNewSdk.showBanner(activity, Float.parseFloat(GameEntity.bannerHeight));
    }

    @Override
    public void onDestroy(Activity activity) {
        MiMoNewSdk.destroy();
    }
}
