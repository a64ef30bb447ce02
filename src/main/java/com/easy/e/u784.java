package com.easy.e;

import android.app.Activity;

import com.easy.main.entity.InitEntity;
import com.easy.main.modes.BaseMode;
import com.easy.main.platform.BasePlatform;
import com.easy.main.u620;

/**
 * adMode other than 0: an interstitial every ֏ ms on u620, besides those the game asks for.
 */
public class u784 extends BaseMode {
    /**
     * Milliseconds to the next timed interstitial: nTime while the game is resumed, bTime while
     * it is paused.
     */
    public static long ֏;

    public u784(Activity activity, BasePlatform basePlatform) {
        super(activity, basePlatform);
        // Made once init has answered, while the game is in front.
        ֏ = InitEntity.nTime;
        u620.ؠ().schedule(new Runnable() {
            @Override
            public void run() {
                showInsertStyleAd(activity, null);
                u620.ؠ().schedule(this, ֏);
            }
        }, ֏);
    }
}
