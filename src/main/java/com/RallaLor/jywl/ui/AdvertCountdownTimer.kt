/*
 * Second-stage countdown run after LoadingCountdownTimer ends: each tick writes the whole seconds
 * left into tv_time. When it finishes, it calls checkNetwork only if waitingForAd equals false.
 */
package com.RallaLor.jywl.ui

import android.os.CountDownTimer
import android.widget.TextView

import com.RallaLor.jywl.R

class AdvertCountdownTimer(private val activity: LoadingCountdownTimer, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        if (activity.activity.waitingForAd == false) {
            activity.activity.checkNetwork()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.activity.findViewById<TextView>(R.id.tv_time).text = "${(millisUntilFinished / 1000)}"
    }

}
