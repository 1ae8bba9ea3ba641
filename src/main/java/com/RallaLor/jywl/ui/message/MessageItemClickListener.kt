/*
 * Opens HtmDetailsActivity when a message row with id ll_item is tapped, passing the item at that
 * position in the activity's adapter as the data.
 */
package com.RallaLor.jywl.ui.message

import android.view.View

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.ui.other.HtmDetailsActivity

/**
 *
 * 消息项点击事件侦听器*
 */
 class MessageItemClickListener(private val activity: MessageActivity) : OnItemClickListener {


    override fun onItemClick(view: View?, position: Int) {

        if (view!!.id == R.id.ll_item) {
            activity.gotoActivityWithData(HtmDetailsActivity::class.java, activity.adapter?.items!![position]
            )
        }
    }
}
