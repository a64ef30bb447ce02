package com.easy.main.platform;

import android.app.Activity;
import android.app.Application;

import com.easy.main.iAd;
import com.easy.main.iPlatformInit;

/**
 * A channel's platform: its ad SDK (mPlatform) and its channel hooks (miPlatformInit).
 */
public abstract class BasePlatform {
    public iAd mPlatform;
    protected iPlatformInit miPlatformInit;

    public abstract void onInit(Application application);

    public abstract void onCreatePlatfrom(Activity activity);

    public abstract void onDestroy(Activity activity);

    /**
     * The platform itself, so that its own checks run before its hooks are reached.
     */
    public iPlatformInit getiPlatformInit() {
        return (iPlatformInit) this;
    }
}
