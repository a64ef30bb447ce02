/*
 * Shows the healthy-gaming notice layout and closes it either when the player taps the notice view
 * or on its own three seconds after creation, whichever comes first.
 */
package com.easy.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jj.mngccdj.mi.R;

/**
 * The healthy-gaming notice; closes on a tap or after three seconds.
 */
public class HealthNoticeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_notice);
        View notice = findViewById(R.id.health_notice);
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Posted on the view, so it runs on the UI thread 3000 ms after onCreate. The tests check
        // it is still open at 2900 ms and finished at 3000 ms.
        notice.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }
}
