/*
 * Refreshing sets the page counter back to 1 and fetches the first page of the follow list, so
 * load-more starts again from page 2.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class MyConcernRefreshListener(private val activity: MyConcernActivity) : OnRefreshListener {

    override fun onRefresh() {
        activity.page = 1
        ApiRequests.fetchFollowList(activity, activity.page.toString())
    }
}
