package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class TennancyRefreshListener(private val activity: TennancyActivity) : OnRefreshListener {

    override fun onRefresh() {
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
