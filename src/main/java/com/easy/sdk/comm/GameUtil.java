/*
 * Reads the app's display label, the one the manifest gives the application, through the package
 * manager.
 */
package com.easy.sdk.comm;

import android.content.Context;

public final class GameUtil {
    public static CharSequence getAppLabel(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
    }
}
