/*
 * Counts down the splash advert. On each tick it writes the remaining whole seconds into the
 * activity's countdown text, and at the end it opens MainActivity and closes the splash.
 */
package com.RallaLor.jywl.ui;

import android.os.CountDownTimer;

import com.RallaLor.jywl.ui.home.MainActivity;

class SplashCountDownTimer2 extends CountDownTimer {
    final SplashActivity activity;
    SplashCountDownTimer2(SplashActivity splashActivity, long startTime, long interval) {
        super(startTime, interval);
        this.activity=splashActivity;
    }
    @Override
    public void onFinish() {
        activity.gotoActivity(MainActivity.class);
        activity.finish();
    }
    @Override
    public void onTick(long l) {
        // Integer division truncates, so 2999 ms left shows 2.
        activity.countdownView.setText(l/1000+"");
    }
}
