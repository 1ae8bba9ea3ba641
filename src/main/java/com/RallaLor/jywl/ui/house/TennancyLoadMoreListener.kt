package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.e_2

class TennancyLoadMoreListener(private val activity: TennancyActivity) : e_2 {

    override fun b() {
        activity.setPage(activity.getPage() + 1)
        ApiRequests.fetchHouseList(
            activity,
            "",
            activity.getCityId(),
            activity.getField(),
            activity.getModeId(),
            activity.getRoomId(),
            "",
            activity.getPage().toString(),
            activity.getPriceDesc(),
            activity.getRoomName(),
            "",
            activity.getTypeId()
        )
    }
}
