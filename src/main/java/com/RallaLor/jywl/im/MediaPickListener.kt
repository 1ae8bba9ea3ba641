/*
 * Turns a media type chosen in the expandable panel into a messageType on the chat activity and
 * opens the matching picker through PictureHelper.
 */
package com.RallaLor.jywl.im

import com.RallaLor.jywl.utils.PictureHelper
import com.RallaLor.jywl.widget.ExpandableView

/**
 * Deal with media select listener
 */
class MediaPickListener(private val activity: ChatMessageActivity) : ExpandableView.OnMediaTypeSelectedListener {
    override fun onMediaTypeSelected(type: Int) {
        // Types 1 and 2 both set "img" and type 3 sets "video". Any other value changes nothing
        // and opens no picker. In case 2 the type is set after the picker is opened, not before.
        when (type) {
            1 -> {
                activity.messageType = "img"
                PictureHelper.openImagePicker(activity)
            }
            2 -> {
                PictureHelper.openMediaPicker(activity, false, 1, 1, 1)
                activity.messageType = "img"
            }
            3 -> {
                activity.messageType = "video"
                PictureHelper.openLimitedImagePicker(activity)
            }
        }
    }

}
