/*
 * Requests the next page of the follow list when more is needed, raising the activity's page
 * counter before the call.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class MyConcernLoadMoreListener(private val activity: MyConcernActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        activity.page++
        ApiRequests.fetchFollowList(activity, activity.page.toString())
    }
}
