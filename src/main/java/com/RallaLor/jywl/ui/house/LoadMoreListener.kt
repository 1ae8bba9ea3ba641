/*
 * Fetches the next page of SecondHouseActivity's list, using the activity's current filters, when
 * the list asks for more.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class LoadMoreListener internal constructor(private val activity: SecondHouseActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        // page is increased before the request, so page 1 becomes 2 and the request sends "2".
        activity.page++
        ApiRequests.fetchHouseList(activity, "", activity.cityId, activity.field, activity.modeId, activity.roomId, "", activity.page.toString(), activity.typeId, activity.roomName, "", activity.priceDesc)
    }

}
