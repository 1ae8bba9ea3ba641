/*
 * First countdown on the loading screen, showing whole seconds in tv_time; when it ends it hides
 * noFirstLayout, reveals the advert image and timer row, and starts an AdvertCountdownTimer.
 */
package com.RallaLor.jywl.ui

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.RallaLor.jywl.R

class LoadingCountdownTimer(
    val activity: LoadingActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        activity.noFirstLayout.setVisibility(View.GONE)
        activity.findViewById<ImageView>(R.id.iv_adv).setVisibility(View.VISIBLE)
        // Matches the next timer's first tick: about 3999 ms left, and 3999 / 1000 = 3 in integer
        // division.
        activity.findViewById<TextView>(R.id.tv_time).text = "3"
        activity.findViewById<LinearLayout>(R.id.llTime).setVisibility(View.VISIBLE)
        AdvertCountdownTimer(this, 4000L, 1000L).start()
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.findViewById<TextView>(R.id.tv_time).text = "${(millisUntilFinished / 1000)}"
    }

}
