package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.e_2

class ExchangeLoadMoreListener(private val activity: ExchangeActivity) : e_2 {

    override fun b() {
        activity.page = 1
        ApiRequests.fetchOrderList(activity, activity.page.toString())
    }
}
