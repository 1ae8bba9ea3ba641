/*
 * On pull-to-refresh, sets page back to 1 and fetches the first page again with the current
 * category, parent category and tab.
 */
package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class StickRefreshListener(private val activity: StickActivity) : OnRefreshListener{
    override fun onRefresh() {
        activity.page=1
        ApiRequests.fetchStickListByCate(activity,activity.cateId,activity.catePid,"",activity.page.toString()+"",activity.tabStr)

    }
}
