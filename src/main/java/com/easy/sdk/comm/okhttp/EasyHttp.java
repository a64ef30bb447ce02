package com.easy.sdk.comm.okhttp;

import android.app.Activity;

import com.easy.main.entity.GameEntity;
import com.easy.sdk.comm.EasyComm;

import okhttp3.HttpUrl;

public final class EasyHttp {
    /**
     * Asks the init server at GameEntity.initUrl, naming the game as EasyComm keeps it.
     */
    public static void requestInit(Activity activity, OKHttpCenter.OKHttpCallbackListener listener) {
        OKHttpCenter.get(HttpUrl.get(GameEntity.initUrl).newBuilder()
                .addQueryParameter("package", EasyComm.packageName)
                .addQueryParameter("game", EasyComm.gameName)
                .addQueryParameter("channel", EasyComm.channel)
                .build(), listener);
    }
}
