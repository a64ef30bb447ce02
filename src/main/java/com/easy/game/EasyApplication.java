/*
 * Starts EasySDK with the application object as soon as the process creates it.
 */
package com.easy.game;

import android.app.Application;

import com.easy.main.EasySDK;

public class EasyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        EasySDK.onInit(this);
    }
}
