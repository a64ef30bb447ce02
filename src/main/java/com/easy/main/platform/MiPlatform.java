/*
 * Bridges the platform layer to two Mi objects created by class name. onCreatePlatfrom builds an
 * ad object, choosing one of two MiSDK classes by InitEntity.adMode. onInit(Application) builds
 * the MiInit object and hands it the GameEntity ids. Privacy consent, login and exit go to that
 * init object, and destroy goes to the ad object; each call is skipped while its reference is
 * null. The three-argument init methods and the four-argument onInit do nothing here.
 */
package com.easy.main.platform;

import android.app.Activity;
import android.app.Application;

import com.easy.main.ClassUtil;
import com.easy.main.entity.GameEntity;
import com.easy.main.entity.InitEntity;
import com.easy.main.iAd;
import com.easy.main.iPlatformInit;

public final class MiPlatform extends BasePlatform implements iPlatformInit {
    @Override
    public void onCreatePlatfrom(Activity activity) {
        // adMode 0 picks the mia package; any other value, for example 1, picks the mib package.
        mPlatform = (iAd) ClassUtil.newInstance(InitEntity.adMode == 0 ? "com.easy.sdk.mia.MiSDK" : "com.easy.sdk.mib.MiSDK");
        mPlatform.onInit(activity.getApplication());
    }

    @Override
    public void onInit(Application application, String mediaId, String appKey, String gameName) {

    }

    @Override
    public void onInit(Application application) {
        miPlatformInit = (iPlatformInit) ClassUtil.newInstance("com.easy.sdk.MiInit");
        // If no object was stored, the consent, login and exit hooks below also see null and do
        // nothing.
        if (miPlatformInit != null) {
            miPlatformInit.onInit(application, GameEntity.mediaId, GameEntity.appKey, GameEntity.gameName);
        }
    }

    @Override
    public void onAgreedPrivicy(Activity activity) {
        if (miPlatformInit != null) {
            miPlatformInit.onAgreedPrivicy(activity);
        }
    }

    @Override
    public void onLoginGame(Activity activity) {
        if (miPlatformInit != null) {
            miPlatformInit.onLoginGame(activity);
        }
    }

    @Override
    public void onExitGame(Activity activity) {
        if (miPlatformInit != null) {
            miPlatformInit.onExitGame(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (mPlatform != null) {
            mPlatform.onDestroy(activity);
        }
    }

    @Override
    public void initCommplatSDK(Application application, String appId, String appKey) {

    }

    @Override
    public void initSDK(Application application, String appId, String appKey) {

    }

}
