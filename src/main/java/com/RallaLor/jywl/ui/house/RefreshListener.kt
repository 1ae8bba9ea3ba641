package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class RefreshListener internal constructor(private val activity: SecondHouseActivity) : OnRefreshListener {
    override fun onRefresh() {
        SecondHouseActivity.setPage(activity, 1)
        ApiRequests.fetchHouseList(activity, "", SecondHouseActivity.getCityId(activity), SecondHouseActivity.getField(activity), SecondHouseActivity.getModeId(activity), SecondHouseActivity.getRoomId(activity), "", SecondHouseActivity.getPage(activity).toString(), SecondHouseActivity.getTypeId(activity), SecondHouseActivity.getRoomName(activity), "", SecondHouseActivity.getPriceDesc(activity))
    }

}
