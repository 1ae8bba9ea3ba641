/*
 * Pull-to-refresh for search results: it resets the shared page counter to 1 and reloads the job
 * list for the keyword now in the search box.
 */
package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.ContainsEmojiEditText
import com.github.jdsjlzx.interfaces.OnRefreshListener

class SearchRefreshListener(
    private val activity: SearchAdvertisesActivity
) : OnRefreshListener {
    override fun onRefresh() {
        activity.page = 1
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
