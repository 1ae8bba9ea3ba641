/*
 * Counts down on the splash screen, showing whole seconds left in tv_time. When it ends, it starts
 * LoadingActivity's exit step if an advert has been shown.
 */
package com.RallaLor.jywl.ui

import android.os.CountDownTimer
import android.widget.TextView
import com.RallaLor.jywl.R

class SplashCountDownTimer(private val activity: LoadingActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 2999 ms left shows "2".
        activity.findViewById<TextView>(R.id.tv_time).text= (millisUntilFinished / 1000).toString()
    }

    override fun onFinish() {
        // 在结束后执行
        if (!activity.waitingForAd){
            activity.checkNetwork()
        }
    }
}
