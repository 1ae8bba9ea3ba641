/*
 * Reloads StickActivity's list for the category tapped in its top bar.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.CateVo

/**
 * 物流点击事件
 *
 */
class StickCateClickListener(private val activity: StickActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // The highlight moves first, then catePid takes the tapped CateVo's id and page goes back
        // to 1, so the fetch asks for a fresh first page of the new category.
        activity.topAdapter!!.setSelectedPosition(position)
        activity.topAdapter!!.notifyDataSetChanged()
        activity.catePid = (activity.topAdapter!!.items!![position] as CateVo).id!!
        activity.page = 1
        // The empty string and tabStr match the arguments used by the refresh, load-more and
        // scroll listeners.
        ApiRequests.fetchStickListByCate(
            activity, activity.cateId, activity.catePid,
            "", activity.page.toString() + "", activity.tabStr
        )

    }
}
