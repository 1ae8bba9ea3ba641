/*
 * Handles clicks in the publish photo list. Tapping the picture in the last position asks the
 * activity to add a picture, and tapping a delete mark removes that entry and refreshes the
 * adapter.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener

class PublishPhotoClickListener(val activity: StickPublishActivity) : OnItemClickListener{

    override fun onItemClick(v: View?, position: Int) {

        when (v!!.id) {
            R.id.iv_pic -> {
                // With photoList size 3, only position 2 matches.
                if(activity.photoList!!.size - 1 == position){
                    activity.addPicture("")
                }
            }
            R.id.delete_markView -> {
                activity.photoList!!.removeAt(position)
                activity.adapter!!.notifyDataSetChanged()
            }
        }

    }

}
