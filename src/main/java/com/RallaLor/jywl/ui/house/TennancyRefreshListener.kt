package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.g_2

class TennancyRefreshListener(private val activity: TennancyActivity) : g_2 {

    override fun a() {
        activity.setPage(1)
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
