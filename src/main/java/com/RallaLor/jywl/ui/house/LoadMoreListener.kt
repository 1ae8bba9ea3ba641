package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests
import ext.recycler.kit.listener.LoadMoreCallback

class LoadMoreListener internal constructor(private val activity: SecondHouseActivity) : LoadMoreCallback {
    override fun onLoadMore() {
        SecondHouseActivity.setPage(activity, SecondHouseActivity.getPage(activity) + 1)
        ApiRequests.fetchHouseList(activity, "", SecondHouseActivity.getCityId(activity), SecondHouseActivity.getField(activity), SecondHouseActivity.getModeId(activity), SecondHouseActivity.getRoomId(activity), "", SecondHouseActivity.getPage(activity).toString(), SecondHouseActivity.getTypeId(activity), SecondHouseActivity.getRoomName(activity), "", SecondHouseActivity.getPriceDesc(activity))
    }

}
