package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.e_2

class MyRecordLoadMoreListener(private val activity: MyRecordActivity) : e_2 {

    override fun b() {
        activity.page = 1
        ApiRequests.fetchWithdrawList(activity, activity.page.toString())
    }
}
