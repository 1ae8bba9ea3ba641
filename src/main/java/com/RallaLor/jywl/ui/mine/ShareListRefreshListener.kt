/*
 * On pull-to-refresh, sets the share list back to page 1 and requests that page with the three
 * filter arguments empty.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class ShareListRefreshListener(private val activity: ShareListActivity) : OnRefreshListener {
    override fun onRefresh() {
        ShareListActivity.setPage(activity, 1)
        ApiRequests.fetchStickListWithFilters(activity, "",
                "", "", ShareListActivity.getPage(activity).toString(), "1")
    }
}
