/*
 * When the menu on a followed-user row is used, sends that user's follow_user_id to
 * ApiRequests.saveFollow.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.adapter.ConcernAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ConcernVo

class MyConcernItemClickListener(private val activity: MyConcernActivity) : ConcernAdapter.OnMenuClickListener {
    override fun onMenuClick(position: Int) {
        // Both !! assertions throw if the item or its follow_user_id is null.
        var follow_user_id = (activity.adapter!!.getItems()[position]!! as ConcernVo).follow_user_id!!
        ApiRequests.saveFollow(activity, follow_user_id)
    }
}
