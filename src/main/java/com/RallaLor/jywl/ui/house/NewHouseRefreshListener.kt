package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests

class NewHouseRefreshListener(private val activity: NewHouseActivity) : com.github.jdsjlzx.interfaces.OnRefreshListener {
    override fun onRefresh() {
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
