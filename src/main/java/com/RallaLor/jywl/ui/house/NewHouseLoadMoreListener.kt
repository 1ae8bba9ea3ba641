package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests

class NewHouseLoadMoreListener(private val activity: NewHouseActivity) : e.f.a.b.e_2 {
    override fun b() {
        activity.page++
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
