/*
 * Loads more income records. The account summary is fetched again on each call, then the tab that
 * is selected picks the log whose next page is requested.
 */
package com.RallaLor.jywl.ui.mine

import android.widget.TextView

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class MyIncomeLoadMoreListener(private val activity: MyIncomeActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        ApiRequests.fetchUserIndexAct(activity)
        // A selected tv_redPacket picks the money log, and a selected tv_integral picks the score
        // log. If neither is selected, the page counter stays as it is and no log is fetched.
        if (activity.findViewById<TextView>(R.id.tv_redPacket).isSelected) {
            activity.page++
            ApiRequests.fetchUserMoneyLog(activity, activity.page.toString())
        } else if (activity.findViewById<TextView>(R.id.tv_integral).isSelected) {
            activity.page++
            ApiRequests.fetchUserScoreLog(activity, activity.page.toString())
        }
    }
}
