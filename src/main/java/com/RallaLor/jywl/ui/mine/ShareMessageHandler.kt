/*
 * Routes message codes 4 and 5 to saveImg or shareFind, each only when WeChat is installed;
 * otherwise it shows a toast.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Handler
import android.os.Message

class ShareMessageHandler(private val activity:ShareListActivity):Handler.Callback{
    override fun handleMessage(msg: Message?): Boolean {
        // A null message throws here, because of the non-null assertion.
        when (msg!!.what) {
            4 -> if (activity.isWeChatInstalled()) {
                activity.saveImg()
            } else {
                activity.showToast("您还没安装微信客户端")
            }
            5 -> if (activity.isWeChatInstalled()) {
                activity.shareFind()
            } else {
                activity.showToast("您还没安装微信客户端")
            }

            else -> {
            }
        }
        // Returning false lets the owning Handler's own handleMessage run as well.
        return false
    }

}
