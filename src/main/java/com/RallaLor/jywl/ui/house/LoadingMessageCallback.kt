/*
 * Handler callback for the publish activity that opens a picker chosen by message code: 1 opens
 * the image picker, and 2 opens the media picker.
 */
package com.RallaLor.jywl.ui.house

import android.os.Handler
import android.os.Message
import com.RallaLor.jywl.utils.PictureHelper

internal class LoadingMessageCallback(private val activity: HousePublishActivity) :
    Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            1 -> PictureHelper.openImagePicker(activity)
            2 -> PictureHelper.openMediaPicker(
                activity,
                false,
                1,
                1,
                9
            )
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false
    }
}
