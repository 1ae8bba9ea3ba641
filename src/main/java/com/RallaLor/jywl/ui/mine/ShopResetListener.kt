/*
 * On pull-to-refresh, resets the shared page counter to 1 and reloads the first goods page.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class ShopResetListener internal constructor(private val activity: ShopActivity) : OnRefreshListener {

    override fun onRefresh() {

        activity.page = 1
        ApiRequests.fetchGoodsPage(activity, activity.page.toString())

    }
}
