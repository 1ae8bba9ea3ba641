/*
 * Dispatches taps inside StickReleaseActivity's content list by the id of the tapped view. Add
 * taps open the activity's popup menu. Item taps open an editor or picker that matches the item's
 * type. Delete taps remove the item. position must be a valid index into dataList.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.utils.PictureHelper

class ReleaseItemClickListener internal constructor(private val activity: StickReleaseActivity) :
    OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.iv_add -> {
                // chooseIndex is set to the slot just after the tapped item; tapping add on item 2
                // sets it to 3.
                activity.chooseIndex = position + 1
                activity.popupWindow!!.show(view)
            }
            R.id.ll_item -> {
                // Here chooseIndex is the item itself. Text items reopen the editor with their
                // value under request code 10011, while new text uses 10010.
                activity.chooseIndex = position
                if (activity.dataList!![position].type == "text") {
                    activity.gotoActivityForResult(
                        EditStickContentActivity::class.java,
                        activity.dataList!![position].value,
                        10011
                    )
                } else if (activity!!.dataList!![position].type == "img") {
                    // isEdit is set only on the image and video paths, never for text.
                    activity.isEdit = true
                    PictureHelper.openMediaPickerAdvanced(
                        activity,
                        false,
                        true,
                        1,
                        1,
                        1
                    )
                } else if (activity!!.dataList!![position].type == "video") {
                    activity.isEdit = true
                    PictureHelper.openCroppedImagePicker(activity)
                }

            }
            R.id.image_img -> {
                // Later items shift down one place: deleting index 1 of three moves the old index
                // 2 to 1. The adapter therefore gets the list again and a full refresh.
                activity.dataList!!.removeAt(position)
                activity.adapter!!.replaceItems(activity.dataList)
                activity.adapter!!.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

}
