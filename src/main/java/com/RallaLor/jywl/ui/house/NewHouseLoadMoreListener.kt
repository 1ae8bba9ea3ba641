package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests

class NewHouseLoadMoreListener(private val activity: NewHouseActivity) : com.github.jdsjlzx.interfaces.OnLoadMoreListener {
    override fun onLoadMore() {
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
