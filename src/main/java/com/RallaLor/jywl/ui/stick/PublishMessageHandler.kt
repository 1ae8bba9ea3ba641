/*
 * Maps handler messages on StickPublishActivity to PictureHelper pickers: code 1 opens the image
 * picker and code 2 the media picker.
 */
package com.RallaLor.jywl.ui.stick

import android.os.Handler
import android.os.Message
import com.RallaLor.jywl.utils.PictureHelper

internal class PublishMessageHandler(private val activity: StickPublishActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> PictureHelper.openImagePicker(activity)
            // Passes no camera, width 1 by height 1, and at most 9 items.
            2 -> PictureHelper.openMediaPicker(activity, false, 1, 1, 9)
        }
        return false
    }
}
