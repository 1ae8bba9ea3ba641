/*
 * Marks the tapped row as selected in the report adapter and redraws the full list, so the row
 * that was selected before is redrawn too.
 */
package com.RallaLor.jywl.ui.other

import android.view.View

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener

class ReportItemClickListener(val activity: ReportActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.ll_item -> {
                activity.adapter!!.selectedPosition = position
                activity.adapter!!.notifyDataSetChanged()
            }
        }
    }
}
