/*
 * Maps handler messages to pickers: what 1 opens the image picker, and what 2 opens the media
 * picker with the arguments false, 1, 1, 1.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Handler
import android.os.Message

import com.RallaLor.jywl.utils.PictureHelper

class MineInfoMessageCallback(private val activity: MineInfoActivity) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            1 -> PictureHelper.openImagePicker(activity)
            2 -> PictureHelper.openMediaPicker(activity, false, 1, 1, 1)
        }
        // Returning false lets the Handler's own handleMessage run as well, and any other what
        // value falls through to it.
        return false
    }
}
