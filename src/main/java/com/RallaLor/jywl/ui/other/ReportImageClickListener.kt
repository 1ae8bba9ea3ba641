/*
 * Click handling for the report picture grid: tapping a picture opens photo selection only when it
 * is the last slot, and tapping a delete mark removes that entry from mlistData.
 */
package com.RallaLor.jywl.ui.other

import android.view.View

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.log.AppLog

class ReportImageClickListener(val activity: ReportActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.iv_pic -> {
                AppLog.errorTagged("RESPDATA", (activity.mlistData!!.size - 1).toString())
                AppLog.errorTagged("RESPDATA", position.toString())
                // The last item is the slot for adding a new picture
                if (activity.mlistData!!.size - 1 == position) {
                    // Example: with three entries only position 2 opens selection, and positions 0
                    // and 1 do nothing.
                    activity.selectPhoto("")
                }
            }
            R.id.delete_markView -> {
                activity.mlistData!!.removeAt(position)
                // The whole adapter is refreshed because every later item shifts down by one
                // position.
                activity.picAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
