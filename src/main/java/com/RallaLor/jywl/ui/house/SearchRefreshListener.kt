/*
 * Pull-to-refresh reloads the search results for the current keyword from the first page.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.ContainsEmojiEditText
import com.github.jdsjlzx.interfaces.OnRefreshListener

/**
 * 搜索刷新监听
 */
class SearchRefreshListener(private val activity: SearchHouseActivity) : OnRefreshListener {
    override fun onRefresh() {
        // Resetting here makes later load-more calls count up from 1 again.
        activity.page = 1
        ApiRequests.fetchHouseList(activity, activity.tag, "", "", "", "", activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(), activity.page.toString(), "", "", "", "")
    }
}
