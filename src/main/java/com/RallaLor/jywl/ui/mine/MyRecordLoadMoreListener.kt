/*
 * Fetches the next page of the withdrawal list, raising the activity's page counter first so the
 * request names the new page.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class MyRecordLoadMoreListener(private val activity: MyRecordActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        activity.page++
        ApiRequests.fetchWithdrawList(activity, activity.page.toString())
    }
}
