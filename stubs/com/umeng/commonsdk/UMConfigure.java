// Stand-in for Umeng analytics' set-up (no registry here serves it): keeps the key and channel.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static boolean isInit = false;
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    /** Initialised only with the key and channel that preInit was given. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = appKey != null && appKey.equals(UMConfigure.appKey) && channel != null && channel.equals(UMConfigure.channel);
    }
}
