/*
 * Handles taps in the publish screen's picture grid. The delete mark removes that entry from
 * picList and redraws the adapter. A picture tap can start the picker flow.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener

class HousePublishItemClickListener(private val activity: HousePublishActivity) :
    OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.delete_markView -> {
                // Removal shifts later indices, so the whole adapter is redrawn rather than a
                // single cell.
                activity.picList!!.removeAt(position)
                activity.adapter!!.notifyDataSetChanged()
            }
            R.id.iv_pic -> {
                // the last cell is the "add picture" slot
                if (activity.picList!!.size - 1 == position) {
                    // Only the final position starts picking, with an empty tag. Taps on other
                    // pictures do nothing.
                    activity.checkPermissionThenPick("")
                }
            }
        }
    }

}
