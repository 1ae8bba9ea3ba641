/*
 * On pull-to-refresh, fetches the account summary again, then resets the shared page counter to 1
 * and reloads page 1 of whichever log tab is selected.
 */
package com.RallaLor.jywl.ui.mine

import android.widget.TextView

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class MyIncomeRefreshListener(private val activity: MyIncomeActivity) : OnRefreshListener {

    override fun onRefresh() {
        ApiRequests.fetchUserIndexAct(activity)
        // The money log is checked before the score log, so tv_redPacket wins if both are
        // selected. With neither selected, only the summary is fetched and the page counter keeps
        // its value.
        if (activity.findViewById<TextView>(R.id.tv_redPacket).isSelected) {
            activity.page = 1
            ApiRequests.fetchUserMoneyLog(activity, activity.page.toString())
        } else if (activity.findViewById<TextView>(R.id.tv_integral).isSelected) {
            activity.page = 1
            ApiRequests.fetchUserScoreLog(activity, activity.page.toString())
        }
    }
}
