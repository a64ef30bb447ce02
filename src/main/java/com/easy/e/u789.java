/*
 * Shows the privacy consent dialog through the one shared instance returned by ހ(), and routes the
 * answer. Agreeing runs the caller's EnterCallback. Declining either ends the process or, when
 * exitOnRefuse is false, only lets the dialog close.
 */
package com.easy.e;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.mylibrary.EnterCallback;

/**
 * The privacy consent dialog.
 */
public final class u789 {
    private static final u789 INSTANCE = new u789();

    public static u789 ހ() {
        return INSTANCE;
    }

    /**
     * Agreeing runs enterCallback; declining ends the process when exitOnRefuse, else only closes
     * the dialog.
     */
    public void ֏(Activity activity, boolean exitOnRefuse, EnterCallback enterCallback) {
        // Not cancelable, so the back key and outside taps can't dismiss it. The player has to
        // pick one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("感谢您使用本游戏。为了提供登录、广告和统计服务，我们需要读取设备状态和存储信息。请您阅读并同意隐私政策后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        enterCallback.enter();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When exitOnRefuse is false nothing runs here, and the dialog's own
                        // button handling just closes it. The caller's callback is then never run.
                        if (exitOnRefuse) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                })
                .show();
    }
}
