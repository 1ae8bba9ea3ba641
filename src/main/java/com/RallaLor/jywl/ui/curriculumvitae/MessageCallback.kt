/*
 * Routes Handler messages from the list activity to network requests: paying for a recharge,
 * loading recharge options, or loading the full resume of the row picked earlier.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import android.os.Handler
import android.os.Message
import com.RallaLor.jywl.net.ApiRequests

internal class MessageCallback(private val activity: CurriculumVitaeListActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                // msg.obj carries the pay type, converted with toString.
                val payType = msg.obj.toString()
                ApiRequests.createRechargePay(this.activity, payType)
            }
            4 -> {
                ApiRequests.fetchRechargeConfig(this.activity)
            }
            3 -> {
                // Relies on currentIndex having been set by ItemClickListener. A null mAdapter or
                // item id throws.
                val item = activity.mAdapter!!.getItems().get(activity.currentIndex)
                val id = item.id
                ApiRequests.fetchResumeInfoById(this.activity, id!!)
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback. Message
        // codes other than 1, 3 and 4 do nothing here.
        return false
    }
}
