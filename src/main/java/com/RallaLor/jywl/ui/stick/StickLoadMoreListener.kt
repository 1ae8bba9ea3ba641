package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.e_2

class StickLoadMoreListener(private val activity: StickActivity) : e_2{
    override fun b() {
        activity.page+=1
        ApiRequests.fetchStickListByCate(activity,activity.cateId,activity.catePid,"",activity.page.toString()+"",activity.tabStr)
    }
}
