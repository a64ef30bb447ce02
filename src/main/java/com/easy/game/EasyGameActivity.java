/*
 * Hosts the Unity player and connects its lifecycle to EasySDK and to a background music player.
 * onCreate passes the activity to a native method, starts the consent, permission and SDK start-up
 * chain through EasySDK.showPrivacy, and starts the "bgm" track. onTranslate and onClickBtn take
 * label or button names and pick cases by hash code, and some cases show an interstitial ad.
 * Resume, pause and destroy forward to both BGMManager and EasySDK, and destroy tears both down
 * before the Unity base class.
 */
package com.easy.game;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import com.easy.main.EasySDK;
import com.easy.main.entity.InitEntity;
import com.example.mylibrary.EnterCallback;
import com.unity3d.player.UnityPlayerActivity;

public class EasyGameActivity extends UnityPlayerActivity {

   @Override
    protected void onCreate(Bundle bundle) {
        // The window feature has to be requested before super.onCreate, because the Unity base
        // activity sets its content view there and Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        registerCallBack(this);
        // The callback passed here is empty, so the steps that follow consent all run inside
        // EasySDK.showPrivacy itself.
        EasySDK.showPrivacy(this, new EnterCallback() {
            @Override
            public void enter() {

            }
        });
        playBGM();
    }
    private void playBGM(){
        // getIdentifier finds the raw resource named "bgm" at run time and returns 0 when the app
        // has no such resource.
        BGMManager.getInstance().createMediaPlayer(this,getResources().getIdentifier("bgm","raw",getPackageName()));
        BGMManager.getInstance().start();
    }

    public native void registerCallBack(Object obj);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key starts the SDK exit flow, but the event is still injected into Unity
        // afterwards, so the game sees the press as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EasySDK.onExitGame(this);
        }
        return mUnityPlayer.injectEvent(keyEvent);
    }



    /**
     * Returns replacement text for a known label and otherwise returns the name unchanged. Because
     * matching uses only hashCode, any other string with the same hash gets the same result. One
     * case shows an interstitial only when InitEntity.adMode != 0, and another always asks for
     * one. showInsertAd returns early until SDK init has finished.
     */
    public String onTranslate(String name) {
        // labels are matched by their hash codes only
        switch (name.hashCode()) {
            case -1106363674:
                return "长度";
            case -4771955:
                if (InitEntity.adMode != 0) {
                    EasySDK.showInsertAd(this, null);
                }
                return "汽油用尽";
            case 110034:
                return "燃油";
            case 2458420:
                return "开始游戏";
            case 3530753:
                return "尺寸";
            case 106858757:
                return "威力";
            case 482457998:
                EasySDK.showInsertAd(this, null);
                return "关卡完成";
        }
        return name;
    }

    /**
     * Static, so the throttle is shared by every instance of this activity. It starts at 0, so the
     * first matching click always passes the 6000 ms test.
     */
    private static long lastTime = 0;


    /**
     * Five button hashes share a single throttle, so an ad is considered at most once per 6000 ms.
     * Example: clicks at 10000 and 14000 give a gap of 4000, which is not above 6000, so no ad and
     * lastTime stays 10000. A click at 16001 passes. lastTime advances even when adMode is 0.
     */
    public void onClickBtn(String btnName) {
        // buttons are matched by their hash codes only
        switch (btnName.hashCode()) {
            case -933453249:
            case 80204866:
            case 1909431810:
            case 1909634951:
            case 2001259916:
                long whenTime = System.currentTimeMillis();
                if (whenTime - lastTime > 6000) {
                    lastTime = whenTime;
                    if (InitEntity.adMode != 0) {
                        EasySDK.showInsertAd(this, null);
                    }
                }

                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logs whether both SDK permissions are now held, before the result is forwarded.
        Log.d("EasySDK","onRequestPermissionsResult: "+EasySDK.hasPermissionsEasySDK(this));
        // EasySDK acts only when requestCode equals PERMISSIONCODE.
        EasySDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Music restarts first. EasySDK.onResume may then show a splash ad, at most once every 15
        // seconds after init.
        BGMManager.getInstance().start();
        EasySDK.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BGMManager.getInstance().pause();
        EasySDK.onPause(this);
    }


    @Override
    protected void onDestroy() {
        // SDK teardown and music release happen before super.onDestroy.
        EasySDK.onDestory(this);
        BGMManager.getInstance().stop();
        BGMManager.getInstance().release();
        super.onDestroy();

    }

}
