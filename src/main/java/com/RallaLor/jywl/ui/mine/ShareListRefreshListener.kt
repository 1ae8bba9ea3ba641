package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.g_2

class ShareListRefreshListener(private val activity: ShareListActivity) : g_2 {
    override fun a() {
        // Page is reset first, so the request below always sends "1".
        ShareListActivity.setPage(activity, 1)
        ApiRequests.fetchStickListWithFilters(activity, "",
                "", "", ShareListActivity.getPage(activity).toString(), "1")
    }
}
