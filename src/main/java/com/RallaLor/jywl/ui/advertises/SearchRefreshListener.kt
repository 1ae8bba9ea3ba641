package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.ContainsEmojiEditText
import e.f.a.b.g_2

class SearchRefreshListener(
    private val activity: SearchAdvertisesActivity
) : g_2 {
    /**
     * Reloads page 1 for the current search text. The city, salary and type filters are left
     * empty.
     */
    override fun a() {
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
