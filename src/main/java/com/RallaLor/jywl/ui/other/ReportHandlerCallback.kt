/*
 * Handler callback for the report screen: message 1 opens the image picker and message 2 opens the
 * media picker.
 */
package com.RallaLor.jywl.ui.other

import android.os.Handler
import android.os.Message

import com.RallaLor.jywl.utils.PictureHelper

internal class ReportHandlerCallback constructor(val activity: ReportActivity) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            1 -> {
                PictureHelper.openImagePicker(activity)
            }
            2 -> {
                PictureHelper.openMediaPicker(activity, false, 1, 1, 9)
            }
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs afterwards.
        return false
    }
}
