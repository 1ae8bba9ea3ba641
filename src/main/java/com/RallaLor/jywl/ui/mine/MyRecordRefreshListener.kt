/*
 * Refreshing sets the page counter back to 1 and reloads the first page of withdrawals, so
 * load-more continues from page 2.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class MyRecordRefreshListener(private val activity: MyRecordActivity) : OnRefreshListener {

    override fun onRefresh() {
        activity.page = 1
        ApiRequests.fetchWithdrawList(activity, activity.page.toString())
    }
}
