package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class AdvertisesLoadMoreListener(private val activity: AdvertisesActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.page += 1
        ApiRequests.getAdvList(
            activity, activity.city_id, activity.salaryId, activity.typeId, "", activity.page.toString(), ""
        )
    }
}
