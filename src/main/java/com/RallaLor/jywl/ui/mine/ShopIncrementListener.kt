/*
 * On load-more, increments the page counter it shares with ShopResetListener and requests that
 * goods page.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class ShopIncrementListener internal constructor(private val activity: ShopActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.page = activity.page + 1
        ApiRequests.fetchGoodsPage(activity, activity.page.toString())

    }
}
