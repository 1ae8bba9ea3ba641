/*
 * Pull-to-refresh resets the shared page counter to 1 and requests the first page with the current
 * search text, the same request the keyboard search action issues.
 */
package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.widget.ContainsEmojiEditText
import com.github.jdsjlzx.interfaces.OnRefreshListener

class SearchRefreshListener(val activity: SearchStickActivity) : OnRefreshListener {
    override fun onRefresh() {
        activity.page = 1
        ApiRequests.fetchStickListByCate(activity, activity.cate_id.toString(), "",activity.findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(), activity.page.toString(), "")
    }
}
