// Stand-in for Xiaomi's ad SDK (an ad service): shows plain placeholder ads, a dialog with a word
// for full-screen ads and an orange bar for the banner.
package com.xiaomi.ad.mediation.mimonew;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static boolean initialised;
    private static TextView banner;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        initialised = appId != null && !appId.isEmpty();
        if (initialised) {
            listener.onSuccess();
        } else {
            listener.onFailed(-1);
        }
    }

    public static void showAd(Activity activity, String word) {
        if (initialised) {
            new AlertDialog.Builder(activity).setMessage(word).setPositiveButton("关闭", null).show();
        }
    }

    /** heightPercent: the banner's height as a percentage of the screen height. */
    public static void showBanner(Activity activity, float heightPercent) {
        if (!initialised) {
            return;
        }
        destroy();
        banner = new TextView(activity);
        banner.setText("广告");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(255, 160, 0));
        int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * heightPercent / 100);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    public static void destroy() {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }
}
