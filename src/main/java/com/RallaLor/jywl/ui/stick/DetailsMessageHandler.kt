/*
 * Routes handler messages for StickDetailsActivity. Message codes 4 (share) and 5 both need WeChat
 * installed and then ask for storage permission, for sharing or for download; other codes are
 * ignored.
 */
package com.RallaLor.jywl.ui.stick

import android.os.Handler
import android.os.Message

internal class DetailsMessageHandler(val activity: StickDetailsActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            4 -> { //分享
                if (activity.isWeixinInstalled()) {
                    activity.requestStoragePermissionForShare()
                } else {
                    activity.showToast("您还没安装微信客户端")
                }
            }
            5 ->{
                if (activity.isWeixinInstalled()) {

                    activity.requestStoragePermissionForDownload()
                } else {
                    activity.showToast("您还没安装微信客户端")
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false
    }
}
