/*
 * Writes messages to the Android log at error level under one fixed tag; DEBUG is true, so every
 * call is logged.
 */
package com.easy.game;

import android.util.Log;

public class Logger {
    private static final String TAG = "FakerAndroid";
    private static final boolean DEBUG = true;
    public static void log(String msg)
    {
        if(DEBUG)
        {
            Log.e(TAG, msg);
        }
    }
}
