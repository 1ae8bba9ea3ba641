/*
 * Fetches the next page when the list asks for more, raising page first so that page 1 requests
 * page 2 with the same category, parent category and tab.
 */
package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class StickLoadMoreListener(private val activity: StickActivity) : OnLoadMoreListener{
    override fun onLoadMore() {
        activity.page+=1
        ApiRequests.fetchStickListByCate(activity,activity.cateId,activity.catePid,"",activity.page.toString()+"",activity.tabStr)
    }
}
