/*
 * Handles message what 1 by reading the "phone" and "integral" strings from the message bundle and
 * passing them to ApiRequests.giveScore. Other what values are ignored.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Handler
import android.os.Message

import com.RallaLor.jywl.net.ApiRequests

class MyIncomeMessageHandler(private val activity: MyIncomeActivity) : Handler() {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> {
                val bundle = msg.data
                // The cast throws if either key is missing or holds something other than a String.
                val phone = bundle.get("phone") as String
                val integral = bundle.get("integral") as String
                ApiRequests.giveScore(activity, phone, integral)
            }
        }
    }
}
