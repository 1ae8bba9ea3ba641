/*
 * Fetches the next page of search results for the current keyword.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.ContainsEmojiEditText
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

/**
 * 加载更多监听
 */
class SearchLoadMoreListener(private val activity: SearchHouseActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.apply {
            // Incremented before the request, so after page 1 the request asks for page 2.
            page++
            ApiRequests.fetchHouseList(activity,activity.tag, "", "", "", "", activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(), activity.page.toString(), "", "", "", "")
        }
    }
}
