/*
 * Fetches the next page of results for the keyword now in the search box.
 */
package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.ContainsEmojiEditText
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class SearchLoadMoreListener(
    private val activity: SearchAdvertisesActivity
) : OnLoadMoreListener {
    override fun onLoadMore() {
        // The counter goes up before the request, so page 1 becomes 2 on the first load-more.
        activity.page += 1
        ApiRequests.fetchJobListStatic(
            activity,
            "",
            "",
            "",
            activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(),
            activity.page.toString(),
            ""
        )
    }
}
