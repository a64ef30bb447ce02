package com.easy.e;

import android.app.Activity;

import com.easy.main.modes.BaseMode;
import com.easy.main.platform.BasePlatform;

/**
 * adMode 0: ads only when the game asks for them.
 */
public class u783 extends BaseMode {
    public u783(Activity activity, BasePlatform basePlatform) {
        super(activity, basePlatform);
    }
}
