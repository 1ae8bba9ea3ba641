package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.g_2

class MyConcernRefreshListener(private val activity: MyConcernActivity) : g_2 {

    override fun a() {
        // Refresh restarts paging, so page resets to 1 before the request.
        activity.page = 1
        ApiRequests.fetchFollowList(activity, activity.page.toString())
    }
}
