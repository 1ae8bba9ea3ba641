package com.RallaLor.jywl.ui.mine

import android.widget.TextView

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.e_2

class MyIncomeLoadMoreListener(private val activity: MyIncomeActivity) : e_2 {

    override fun b() {
        // The summary is refetched on every call, whichever tab is selected.
        ApiRequests.fetchUserIndexAct(activity)
        // Both tabs share one page counter. If neither tab is selected, page stays unchanged and
        // no log is fetched.
        if (activity.findViewById<TextView>(R.id.tv_redPacket).isSelected) {
            activity.page++
            ApiRequests.fetchUserMoneyLog(activity, activity.page.toString())
        } else if (activity.findViewById<TextView>(R.id.tv_integral).isSelected) {
            activity.page++
            ApiRequests.fetchUserScoreLog(activity, activity.page.toString())
        }
    }
}
