/*
 * Loads the next page of the tenancy list. It raises the activity's page by one and requests that
 * page with the activity's current filters.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class TennancyLoadMoreListener(private val activity: TennancyActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        // Raised before the request, so after page 1 the first load asks for page 2.
        activity.page++
        ApiRequests.fetchHouseList(
            activity,
            "",
            activity.cityId,
            activity.field,
            activity.modeId,
            activity.roomId,
            "",
            activity.page.toString(),
            activity.priceDesc,
            activity.roomName,
            "",
            activity.typeId
        )
    }
}
