/*
 * Dispatches share requests by message code: 4 shares to WeChat and 5 to WeChat Moments, each only
 * when WeChat is installed; otherwise a toast is shown.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Handler
import android.os.Message

class ShareAppHandler(private val activity: ShareAppActivity) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            4 -> if (activity.isWeixinInstalled()) {
                ShareAppActivity.shareToWeixin(activity)
            } else {
                activity.showToast("您还没安装微信客户端")
            }
            5 -> if (activity.isWeixinInstalled()) {
                ShareAppActivity.shareToCircle(activity)
            } else {
                activity.showToast("您还没安装微信客户端")
            }
        }
        // Returning false lets the owning Handler's own handleMessage also run for each message.
        return false
    }
}
