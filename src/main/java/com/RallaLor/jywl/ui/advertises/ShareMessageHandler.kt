/*
 * For message codes 4 and 5, requests storage for saving or for sharing when the WEIXIN client is
 * installed, and otherwise shows a toast.
 */
package com.RallaLor.jywl.ui.advertises

import android.os.Handler
import android.os.Message

internal class ShareMessageHandler(
    private val activity: AdvertisesDetailsActivity
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            4 -> if (activity.isWeixinAvilible()) {
                activity.requestStorageForSave()
            } else {
                activity.showToast("您还没安装微信客户端")
            }
            5 -> if (activity.isWeixinAvilible()) {
                activity.requestStorageForShare()
            } else {
                activity.showToast("您还没安装微信客户端")
            }
        }
        // Returning false lets the Handler's own handleMessage still run.
        return false
    }
}
