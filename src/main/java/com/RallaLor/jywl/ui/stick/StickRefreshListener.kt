package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.g_2

class StickRefreshListener(private val activity: StickActivity) : g_2{
    override fun a() {
        activity.page=1
        ApiRequests.fetchStickListByCate(activity,activity.cateId,activity.catePid,"",activity.page.toString()+"",activity.tabStr)

    }
}
