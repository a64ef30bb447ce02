/*
 * Static hub that runs SDK start-up and routes ad requests through shared static state.
 * onInit(Application) loads easy.json and builds mBasePlatform. Each activity then goes through
 * showPrivacy: first stored consent, then runtime permissions (one channel skips these), then
 * initEasySDK. That logs in, starts analytics, opens the health notice and requests remote config
 * over HTTP. Both HTTP outcomes set isInit and choose mBaseMode (u783 for mode 0 or on failure,
 * u784 otherwise). Most ad and lifecycle methods do nothing until isInit is set and mBaseMode
 * exists, and onDestory nulls both objects.
 */
package com.easy.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.easy.e.u783;
import com.easy.e.u784;
import com.easy.e.u788;
import com.easy.e.u789;
import com.easy.main.entity.GameEntity;
import com.easy.main.entity.InitEntity;
import com.easy.main.modes.BaseMode;
import com.easy.main.platform.BasePlatform;
import com.easy.sdk.comm.EasyComm;
import com.easy.sdk.comm.GameUtil;
import com.easy.sdk.comm.okhttp.EasyHttp;
import com.easy.sdk.comm.okhttp.OKHttpCenter;
import com.example.mylibrary.EnterCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public final class EasySDK {
    /**
     * Built in onInit(Application), or again in showPrivacy after onDestory has nulled it.
     */
    public static BasePlatform mBasePlatform;
    public static BaseMode mBaseMode;
    public static iAdActionListener adActionListeners;
    /**
     * Empty until initEasySDK runs, so the lifecycle callbacks registered in onInit skip every
     * activity until then.
     */
    public static String MainLocalName = "";
    public static volatile boolean isFirstRunResume = true;
    /**
     * Set from the HTTP callbacks on both success and failure, and read by the show and resume
     * methods.
     */
    public static volatile boolean isInit = false;
    public static volatile String YesPrivacyKey = "isYesPrivacy";

    public static volatile boolean isYesPrivacy = false;

    public static boolean getYesPrivacy(Activity mActivity) {
        return u781.֏(mActivity, YesPrivacyKey, false);
    }

    public static final String ConfigAssetsFile = "easy.json";
    // 权限相关
    public static final int PERMISSIONCODE = 1000;  // 权限代码设定
    /**
     * requirePermission and hasPermissionsEasySDK both check this same array.
     */
    public static String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };




    /**
     * Reached from showPrivacy, requirePermission and onRequestPermissionsResult, and throws on
     * null. Each call opens the health notice again and sends a new HTTP request, whose response
     * replaces mBaseMode.
     */
    public static final void initEasySDK(Activity mActivity) {
        if (mActivity == null) {
            throw new RuntimeException("the application can't be null...");
        }
        MainLocalName = mActivity.getLocalClassName();

        // Does nothing while mBasePlatform is null.
        onLoginGame(mActivity);
        EasyComm.onInit(mActivity, GameEntity.gameName, GameEntity.currentChannel);
        showNoticeHealth(mActivity);
        u788.֏(mActivity, GameEntity.umengKey, GameEntity.currentChannel);
        onInitUmeng(mActivity);
        EasyHttp.requestInit(mActivity, new OKHttpCenter.OKHttpCallbackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                isInit = true;
                // Defaults apply when keys are absent: mode 0, which selects u783 below; adEnable
                // and isShowBannerAd 1; and nTime and bTime keep their current values.
                InitEntity.adMode = response.optInt("mode", 0);
                InitEntity.isEnableAd = response.optInt("adEnable", 1);
                InitEntity.nTime = response.optLong("nTime", InitEntity.nTime);
                InitEntity.bTime = response.optLong("bTime", InitEntity.bTime);
                InitEntity.isShowBannerAd = response.optInt("isShowBannerAd", 1);
                GameEntity.bannerHeight = response.optString("bannerHeight", "4.0");
                // Needs onInit(Application) to have run; showPrivacy makes the platform again after
                // onDestory.
                mBasePlatform.onCreatePlatfrom(mActivity);
                // Mode 0 uses u783 and may show a banner. Any other value uses u784, and no banner
                // is shown from here.
                if (InitEntity.adMode == 0) {
                    mBaseMode = new u783(mActivity, mBasePlatform);
                    if (InitEntity.isShowBannerAd == 1) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The banner call is posted to the UI thread with runOnUiThread.
                                showBannerAd(mActivity);
                            }
                        });

                    }
                } else {
                    mBaseMode = new u784(mActivity, mBasePlatform);


                }


            }

            @Override
            public void onFailure(String response) {
                // The failure path still sets isInit, so ad calls go ahead with u783. InitEntity
                // fields keep whatever values they already held.
                isInit = true;
                mBasePlatform.onCreatePlatfrom(mActivity);
                mBaseMode = new u783(mActivity, mBasePlatform);
                if (InitEntity.isShowBannerAd == 1) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showBannerAd(mActivity);
                        }
                    });
                }
            }
        });
    }


    /**
     * Starts at 0, so the first onResume after init always shows a splash ad.
     */
    public static long mLastPlaySplashTime = 0;


    public final static void onInitUmeng(Context mActivity) {
        u788.֏(mActivity, GameEntity.umengKey, GameEntity.currentChannel, 1, "");

        // The page collection mode is set only when UMConfigure reports that it has been
        // initialised.
        if (UMConfigure.isInit) {
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }

    }


    public final static void showNoticeHealth(Activity mActivity) {
        Intent intent = new Intent();
        // Starts HealthNoticeActivity on top of the caller on every initEasySDK call.
        intent.setClass(mActivity, HealthNoticeActivity.class);
        mActivity.startActivity(intent);
    }



    /**
     * Throws a RuntimeException for a null application, a config that fails to load, or a channel
     * with no platform. Otherwise it sets gameName from the app label and registers lifecycle
     * callbacks.
     */
    public static void onInit(Application application) {
        if (application == null) {
            throw new RuntimeException("the application can't be null...");
        }
        if (!u58f.֏(application.getApplicationContext(), EasySDK.ConfigAssetsFile)) {
            throw new RuntimeException("load game config param happen unkown error...");
        }
        mBasePlatform = u780.֏();
        if (mBasePlatform == null) {
            throw new RuntimeException("please check the config param currentChannel value is Right?");
        }

        GameEntity.gameName = String.valueOf(GameUtil.getAppLabel(application.getApplicationContext()));
        mBasePlatform.onInit(application);
        // Only the resumed and paused callbacks do any work. For the activity whose local class
        // name equals MainLocalName, and only when adMode != 0, they assign u784.֏ from nTime on
        // resume and from bTime on pause.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (InitEntity.adMode != 0 && !TextUtils.isEmpty(MainLocalName)) {
                    if (MainLocalName.equals(activity.getLocalClassName())) {
                        u784.֏ = InitEntity.nTime;
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (InitEntity.adMode != 0 && !TextUtils.isEmpty(MainLocalName)) {
                    if (MainLocalName.equals(activity.getLocalClassName())) {
                        u784.֏ = InitEntity.bTime;
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });


    }

    /**
     * Without stored consent, u789 runs a consent step whose callback records agreement, continues
     * to init or permissions, and then calls enterCallback. With consent already stored, it goes
     * straight to init or to the permission dialog, and enterCallback is not called on that path.
     */
    public static final void showPrivacy(Activity mActivity, EnterCallback enterCallback) {
        // onDestory nulls the platform that onInit(Application) made once for the process, so a
        // relaunched activity makes it again.
        if (mBasePlatform == null) {
            mBasePlatform = u780.֏();
            mBasePlatform.onInit(mActivity.getApplication());
        }
        boolean yesPrivacy = getYesPrivacy(mActivity);
        if (!yesPrivacy) {
            u789.ހ().֏(mActivity, true, new EnterCallback() {
                @Override
                public void enter() {
                    onAgreedPrivicy(mActivity);
                    // The channel compared here skips the runtime permission step and inits at
                    // once.
                    if (GameEntity.currentChannel.equals("vivo")) {
                        initEasySDK(mActivity);
                    } else {
                        requirePermission(mActivity);
                    }

                    if (enterCallback != null) {
                        enterCallback.enter();
                    }

                }
            });
        } else {
            onAgreedPrivicy(mActivity);
            if (GameEntity.currentChannel.equals("vivo")||hasPermissionsEasySDK(mActivity)) {
                initEasySDK(mActivity);
            }
            else {
                showPermissionDialog(mActivity);
            }
        }
    }



    /**
     * Ignored until init finishes.
     */
    public final static void onExitGame(Activity mActivity) {
        if (!isInit) {
            return;
        }
        if (mBasePlatform != null) {
            mBasePlatform.getiPlatformInit().onExitGame(mActivity);
        }
    }




    /**
     * On API 23 and above with a permission missing, it requests both under PERMISSIONCODE, and
     * the result comes back through the activity's onRequestPermissionsResult. Below API 23, or
     * with both permissions already held, it inits now.
     */
    public static final void requirePermission(Activity mActivity) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&!EasyPermissions.hasPermissions(mActivity, permissions)) {
            EasyPermissions.requestPermissions(mActivity,"需要权限",PERMISSIONCODE, permissions);
        }
        else {
            initEasySDK(mActivity);
        }
    }



    public static final boolean hasPermissionsEasySDK(Activity mActivity) {
        return EasyPermissions.hasPermissions(mActivity, permissions);
    }

    /**
     * Any other request code is ignored. The check uses the array passed in, not the permissions
     * field. If granted, the result goes to EasyPermissions and then to init; otherwise the
     * manual-grant dialog opens.
     */
    public final static void onRequestPermissionsResult(Activity mActivity, int requestCode, String [] permission, int[] grantResults) {
        if (requestCode == EasySDK.PERMISSIONCODE) {
            if (EasyPermissions.hasPermissions(mActivity, permission)) {
                EasyPermissions.onRequestPermissionsResult(requestCode,permission,grantResults,mActivity);
                initEasySDK(mActivity);
            } else {
                // 提示用户手动打开权限
                showPermissionDialog(mActivity);
            }
        }
    }




    /**
     * The positive button opens this app's settings page and finishes the activity. The negative
     * button kills the whole process.
     */
    public static void showPermissionDialog(final Activity mActivity) {
        new AlertDialog.Builder(mActivity)
                .setMessage("已禁用权限,请手动授予")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting(mActivity);
                        mActivity.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                })
                .create()
                .show();
    }

    public static void goToAppSetting(Activity mActivity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A URI of the form package:<name> targets this app's own details page.
        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
        intent.setData(uri);
        mActivity.startActivityForResult(intent, 10086); // 10086是请求码，用于从设置页面返回时的标识
    }





    public static void onLoginGame(Activity mActivity) {
        if (mBasePlatform != null) {
            mBasePlatform.getiPlatformInit().onLoginGame(mActivity);
        }

    }


    /**
     * Tears down mode before platform and nulls both, so showPrivacy rebuilds the platform on the
     * next launch. isInit stays true, so the show methods depend on their mBaseMode null checks.
     */
    public static void onDestory(Activity mActivity) {
        if (mBaseMode != null) {
            mBaseMode.onDestory(mActivity);
            mBaseMode = null;
        }
        if (mBasePlatform != null) {
            mBasePlatform.onDestroy(mActivity);
            mBasePlatform = null;
        }
        u620.ؠ().֏();
        adActionListeners = null;

    }

    public static void onResume(Activity mActivity) {
        if (!isInit) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (mBaseMode != null) {
            // Example: resumes at 100000 and 110000 are 10000 ms apart, which is under 15000, so
            // no splash. A resume at 115000 shows one and resets the time.
            if (currentTimeMillis - mLastPlaySplashTime >= 15000) {
                mLastPlaySplashTime = currentTimeMillis;
                mBaseMode.showSplashAd(mActivity);
            }

        }

    }

    public static void onPause(Activity mActivity) {

    }

    /**
     * Runs on both consent paths of showPrivacy, including every launch after consent is already
     * stored, so the platform hook fires each time.
     */
    public static void onAgreedPrivicy(Activity mActivity) {
        u781.ؠ(mActivity, YesPrivacyKey, true);
        if (mBasePlatform != null) {
            mBasePlatform.getiPlatformInit().onAgreedPrivicy(mActivity);
        }
    }


    /**
     * A null argument is ignored, so this cannot clear the listener; only onDestory does.
     */
    public static void setAdActionListener(iAdActionListener iadActionListener) {
        if (iadActionListener != null) {
            adActionListeners = iadActionListener;
        }
    }

    public static void showInsertAd(Activity mActivity, iActionInsert iActionInsert) {
        if (!isInit || mBaseMode == null) {
            return;
        }
        // The ad is always shown on the UI thread, whichever thread calls this.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onDestory may have run since the check above.
                if (mBaseMode != null) {
                    mBaseMode.showInsertStyleAd(mActivity, iActionInsert);
                }
            }
        });

    }

    public static void showVideoAd(Activity activity) {
        if (!isInit) {
            return;
        }
        if (mBaseMode != null) {
            mBaseMode.showVideoAd(activity);
        }
    }


    public static void showBannerAd(Activity activity) {
        if (!isInit) {
            return;
        }
        if (mBaseMode != null) {
            mBaseMode.showBannerStyleAd(activity);
        }
    }


    /**
     * Unlike the other show methods, it does not check isInit, only mBaseMode.
     */
    public static void showSplashAd(Activity activity) {
        if (mBaseMode != null) {
            mBaseMode.showSplashAd(activity);
        }
    }


}
