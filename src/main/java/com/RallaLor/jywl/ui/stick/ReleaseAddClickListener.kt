/*
 * Handles taps in StickReleaseActivity's add-content menu. Each choice records chooseType before
 * it launches a source, so the code that later gets the result can tell which kind was picked.
 * Text is 2 and opens EditStickContentActivity with request code 10010. Image is 1 and opens the
 * advanced media picker. Video is 3 and opens the cropped image picker. Taps on any other view do
 * nothing.
 */
package com.RallaLor.jywl.ui.stick

import android.os.Message
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.utils.PictureHelper

class ReleaseAddClickListener internal constructor(private val activity: StickReleaseActivity) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        val msge = Message()
        when (view!!.id) {
            R.id.llText -> {
                activity.chooseType = 2
                activity.gotoActivityForResult(EditStickContentActivity::class.java, "", 10010)
            }
            R.id.llImage -> {
                activity.chooseType = 1
                PictureHelper.openMediaPickerAdvanced(
                    activity,
                    false,
                    true,
                    1,
                    1,
                    1
                )
            }
            R.id.llVideo -> {
                activity.chooseType = 3
                PictureHelper.openCroppedImagePicker(activity)
            }
            else -> {
            }
        }
    }
}
