/*
 * Starts the advertises list again from its first page on a pull to refresh, keeping the
 * activity's current city, salary and type filters.
 */
package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class AdvertisesRefreshListener(private val activity: AdvertisesActivity) : OnRefreshListener {
    override fun onRefresh() {

        // The page is reset to 1, so later load-more and scroll requests count on from 1.
        activity.page = 1
       ApiRequests.fetchJobListStatic(
            activity, activity.city_id, activity.salary_id, activity.type_id, "", activity.page.toString(), ""
        )
    }
}
