package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests

class NewHouseRefreshListener(private val activity: NewHouseActivity) : e.f.a.b.g_2 {
    override fun a() {
        activity.page = 1
        ApiRequests.fetchHouseList(
            activity,
            "",
            activity.cityId,
            activity.modeId,
            activity.roomId,
            activity.roomName,
            "",
            activity.page.toString(),
            activity.field,
            activity.priceDesc,
            "",
            activity.typeId
        )
    }
}
