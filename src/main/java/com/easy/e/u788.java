/*
 * Hands the Umeng key and channel to UMConfigure: the three-argument ֏ only pre-initialises, while
 * the five-argument ֏ also passes device type and push secret for full initialisation.
 */
package com.easy.e;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng analytics set-up.
 */
public final class u788 {
    public static void ֏(Context context, String umengKey, String channel) {
        UMConfigure.preInit(context, umengKey, channel);
    }

    public static void ֏(Context context, String umengKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.init(context, umengKey, channel, deviceType, pushSecret);
    }
}
