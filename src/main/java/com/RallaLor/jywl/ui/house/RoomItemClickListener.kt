/*
 * Opens RoomActivity for a tapped room row, passing the whole roomAdapter item at that position.
 * Taps on other views are ignored.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.log.AppLog

class RoomItemClickListener(
    private val activity: HouseDetailsActivity
) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        if (view!!.id == R.id.ll_item) {
            // Logs the room's img value under the tag "sss" before navigating.
            AppLog.errorTagged("sss", activity.roomAdapter!!.items[position].img)
            activity.gotoActivityWithData(
                RoomActivity::class.java,
                activity.roomAdapter!!.items[position]
            )
        }
    }
}
