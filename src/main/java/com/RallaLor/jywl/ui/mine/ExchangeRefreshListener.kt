package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.g_2

class ExchangeRefreshListener(private val activity: ExchangeActivity) : g_2 {

    override fun a() {
        activity.page++
        ApiRequests.fetchOrderList(activity, activity.page.toString())
    }
}
