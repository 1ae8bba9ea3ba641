/*
 * Moves the advertises list on by one page when the list asks for more. It fetches that page with
 * the activity's current city, salary and type filters.
 */
package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class AdvertisesLoadMoreListener(private val activity: AdvertisesActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        // The page is raised before the request, so the request asks for the next page; with page
        // 1 shown, it asks for page 2.
        activity.page += 1
        ApiRequests.fetchJobListStatic(
            activity, activity.city_id, activity.salary_id, activity.type_id, "", activity.page.toString(), ""
        )
    }
}
