package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class LoadMoreListener internal constructor(private val activity: SecondHouseActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        SecondHouseActivity.setPage(activity, SecondHouseActivity.getPage(activity) + 1)
        ApiRequests.fetchHouseList(activity, "", SecondHouseActivity.getCityId(activity), SecondHouseActivity.getField(activity), SecondHouseActivity.getModeId(activity), SecondHouseActivity.getRoomId(activity), "", SecondHouseActivity.getPage(activity).toString(), SecondHouseActivity.getTypeId(activity), SecondHouseActivity.getRoomName(activity), "", SecondHouseActivity.getPriceDesc(activity))
    }

}
