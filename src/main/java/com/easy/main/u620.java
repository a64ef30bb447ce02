package com.easy.main;

import android.os.Handler;
import android.os.Looper;

/**
 * The one timer of the SDK, on the UI thread.
 */
public final class u620 {
    private static final u620 INSTANCE = new u620();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static u620 ؠ() {
        return INSTANCE;
    }

    public void schedule(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /**
     * Stops every scheduled task.
     */
    public void ֏() {
        handler.removeCallbacksAndMessages(null);
    }
}
