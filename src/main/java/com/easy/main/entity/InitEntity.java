package com.easy.main.entity;

/**
 * What the init server answered; the defaults stand until it answers.
 */
public final class InitEntity {
    /** 0: ads only when the game asks (u783); any other value: timed interstitials too (u784). */
    public static int adMode = 0;
    /** 1 lets ads show. */
    public static int isEnableAd = 1;
    /** Milliseconds between timed interstitials while the game is in front. */
    public static long nTime = 30000;
    /** Milliseconds between timed interstitials while the game is paused. */
    public static long bTime = 60000;
    public static int isShowBannerAd = 1;
}
