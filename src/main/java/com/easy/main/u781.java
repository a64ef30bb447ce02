/*
 * Stores and reads booleans in the private "easy_sdk" preferences file. This lets a flag set in
 * one launch be read in the next.
 */
package com.easy.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Booleans kept across launches.
 */
public final class u781 {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("easy_sdk", Context.MODE_PRIVATE);
    }

    public static boolean ֏(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void ؠ(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
