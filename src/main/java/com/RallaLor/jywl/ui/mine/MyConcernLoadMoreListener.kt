package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.e_2

class MyConcernLoadMoreListener(private val activity: MyConcernActivity) : e_2 {

    override fun b() {
        // page is advanced before the request, so it tracks the page just asked for.
        activity.page++
        ApiRequests.fetchFollowList(activity, activity.page.toString())
    }
}
