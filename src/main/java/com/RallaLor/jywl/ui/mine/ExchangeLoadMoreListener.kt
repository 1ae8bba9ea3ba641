/*
 * Loads the next page of orders, raising the activity's page counter first so the request names
 * the new page.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class ExchangeLoadMoreListener(private val activity: ExchangeActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        activity.page++
        ApiRequests.fetchOrderList(activity, activity.page.toString())
    }
}
