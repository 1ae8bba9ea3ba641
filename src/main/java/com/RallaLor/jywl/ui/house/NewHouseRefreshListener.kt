/*
 * Reloads the new-house list from the first page, keeping the activity's current city, mode, room,
 * sort and type filters.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests

class NewHouseRefreshListener(private val activity: NewHouseActivity) : com.github.jdsjlzx.interfaces.OnRefreshListener {
    override fun onRefresh() {
        // Resetting to 1 first makes this request ask for "1", so a later load-more continues from
        // page 2.
        activity.setPage(1)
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
