/*
 * Handles clicks in AddCompanyActivity's picture grid. The delete mark removes that entry from
 * picList and redraws the adapter, while tapping an image sets selectType to 0 and calls
 * replacePic with an empty string and 2.
 */
package com.RallaLor.jywl.ui.advertises

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener

class PicClickListener(private val activity: AddCompanyActivity) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {

        when (view!!.id) {
            R.id.delete_markView -> {


                activity.picList!!.removeAt(position)
                activity.picAdapter!!.notifyDataSetChanged()

            }
            R.id.iv_pic -> {

                // Only the last position in picList reacts; taps on earlier images do nothing.
                if (activity.picList!!.size - 1 == position) {
                    activity.selectType = 0
                    activity.replacePic("", 2)
                }
            }
        }

    }
}
