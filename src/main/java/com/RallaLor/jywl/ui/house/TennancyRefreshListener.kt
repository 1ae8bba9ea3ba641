/*
 * Reloads the tenancy list from the start. It sets the activity's page back to 1, so the request
 * fetches the first page of the current filter set, whatever page was reached before.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class TennancyRefreshListener(private val activity: TennancyActivity) : OnRefreshListener {

    override fun onRefresh() {
        activity.page = 1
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
