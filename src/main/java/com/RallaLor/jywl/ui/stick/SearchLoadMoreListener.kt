/*
 * Load-more adds one to the activity's shared page counter, then requests that page for the same
 * category and the search text currently in the box, so the query can change between pages.
 */
package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.ContainsEmojiEditText
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class SearchLoadMoreListener (val activity: SearchStickActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.page = activity.page + 1
        ApiRequests.fetchStickListByCate(activity, activity.cate_id.toString(), "",activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(), activity.page.toString(), "")
    }
}
