package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.g_2

class MyRecordRefreshListener(private val activity: MyRecordActivity) : g_2 {

    override fun a() {
        activity.page++
        ApiRequests.fetchWithdrawList(activity, activity.page.toString())
    }
}
