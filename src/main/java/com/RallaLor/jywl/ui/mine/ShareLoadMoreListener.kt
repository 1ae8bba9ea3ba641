/*
 * Advances ShareListActivity's page counter before requesting the next page, so the reply handler
 * sees the page just asked for.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class ShareLoadMoreListener(private val activity:ShareListActivity):OnLoadMoreListener {

        override fun onLoadMore() {
            activity.page++


            ApiRequests.fetchStickListWithFilters(activity,"","","",activity.page.toString(),"1")

        }
}
