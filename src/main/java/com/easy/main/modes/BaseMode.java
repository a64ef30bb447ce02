package com.easy.main.modes;

import android.app.Activity;

import com.easy.main.entity.InitEntity;
import com.easy.main.iActionInsert;
import com.easy.main.iAd;
import com.easy.main.platform.BasePlatform;

/**
 * Sends the game's ad requests to the platform's ad SDK while ads are enabled.
 */
public abstract class BaseMode {
    protected BasePlatform mBasePlatform;

    public BaseMode(Activity activity, BasePlatform basePlatform) {
        mBasePlatform = basePlatform;
    }

    /**
     * Null when ads are disabled, the mode is torn down or no ad SDK is made.
     */
    protected iAd ad() {
        return InitEntity.isEnableAd == 1 && mBasePlatform != null ? mBasePlatform.mPlatform : null;
    }

    public void showSplashAd(Activity activity) {
        if (ad() != null) {
            ad().showSplashAd(activity);
        }
    }

    public void showInsertStyleAd(Activity activity, iActionInsert iActionInsert) {
        if (ad() != null) {
            ad().showInsertAd(activity);
        }
    }

    public void showVideoAd(Activity activity) {
        if (ad() != null) {
            ad().showVideoAd(activity);
        }
    }

    public void showBannerStyleAd(Activity activity) {
        if (ad() != null) {
            ad().showBannerAd(activity);
        }
    }

    public void onDestory(Activity activity) {
        mBasePlatform = null;
    }
}
