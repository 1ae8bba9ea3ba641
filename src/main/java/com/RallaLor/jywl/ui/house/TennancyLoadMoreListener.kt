package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class TennancyLoadMoreListener(private val activity: TennancyActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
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
