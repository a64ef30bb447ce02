package com.easy.sdk.comm;

import android.app.Activity;

/**
 * What the init request tells the server about the game.
 */
public final class EasyComm {
    public static String packageName;
    public static String gameName;
    public static String channel;

    public static void onInit(Activity activity, String gameName, String channel) {
        EasyComm.packageName = activity.getPackageName();
        EasyComm.gameName = gameName;
        EasyComm.channel = channel;
    }
}
