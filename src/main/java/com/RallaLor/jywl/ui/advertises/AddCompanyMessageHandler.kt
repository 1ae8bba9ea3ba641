/*
 * Routes messages for AddCompanyActivity to picker launches: what 1 opens the image picker, while
 * 2 and 3 open the media picker, differing only in the last argument (9 versus 1). Returning false
 * lets the Handler's own handleMessage run as well.
 */
package com.RallaLor.jywl.ui.advertises

import android.os.Handler
import android.os.Message
import com.RallaLor.jywl.utils.PictureHelper

internal class AddCompanyMessageHandler(private val activity: AddCompanyActivity) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> PictureHelper.openImagePicker(activity)
            2 -> PictureHelper.openMediaPicker(activity, false, 1, 1, 9)
            3 -> PictureHelper.openMediaPicker(activity, false, 1, 1, 1)
        }
        return false
    }
}
