/*
 * Routes handler messages 4 and 5 to the storage or write permission request on the details
 * activity. When isWeixinInstalled is false, it shows a toast instead. Other codes do nothing
 * here.
 */
package com.RallaLor.jywl.ui.house

import android.os.Handler
import android.os.Message

internal class MessageHandlerCallback(
    private val activity: HouseDetailsActivity
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // both actions need the WeChat client
        when (msg.what) {
            4 -> {
                if (activity.isWeixinInstalled()) {
                    activity.requestStoragePermission()
                } else {
                    activity.showToast("\u60a8\u8fd8\u6ca1\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef")
                }
            }
            5 -> {
                if (activity.isWeixinInstalled()) {
                    activity.requestWritePermission()
                } else {
                    activity.showToast("\u60a8\u8fd8\u6ca1\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef")
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback, including
        // for codes 4 and 5.
        return false
    }
}
