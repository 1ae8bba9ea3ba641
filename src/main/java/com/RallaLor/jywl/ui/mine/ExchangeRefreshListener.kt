/*
 * On pull-to-refresh, sets the shared page counter back to 1 and reloads the first page of orders,
 * so a later load-more continues from page 2.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class ExchangeRefreshListener(private val activity: ExchangeActivity) : OnRefreshListener {

    override fun onRefresh() {
        activity.page = 1
        ApiRequests.fetchOrderList(activity, activity.page.toString())
    }
}
