/*
 * Loads the next page of the new-house list. It raises the activity's page counter, then refetches
 * with the current city, mode, room, sort field, price order and type filters.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests

class NewHouseLoadMoreListener(private val activity: NewHouseActivity) : com.github.jdsjlzx.interfaces.OnLoadMoreListener {
    override fun onLoadMore() {
        // The counter is raised before the call because the request reads getPage(). From page 2,
        // it asks for "3".
        activity.setPage(activity.getPage() + 1)
        ApiRequests.fetchHouseList(
            activity,
            "",
            activity.getCityId(),
            activity.getModeId(),
            activity.getRoomId(),
            activity.getRoomName(),
            "",
            activity.getPage().toString(),
            activity.getField(),
            activity.getPriceDesc(),
            "",
            activity.getTypeId()
        )
    }
}
