package com.easy.main.entity;

/**
 * The game's settings: loaded from assets/easy.json by u58f, gameName from the app label,
 * bannerHeight from the init answer.
 */
public final class GameEntity {
    public static String currentChannel = "";
    public static String gameName = "";
    public static String umengKey = "";
    public static String mediaId = "";
    public static String appKey = "";
    public static String initUrl = "";
    /** The banner's height in percent of the screen height. */
    public static String bannerHeight = "4.0";
}
