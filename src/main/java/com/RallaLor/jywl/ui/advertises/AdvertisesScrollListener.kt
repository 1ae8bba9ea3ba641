/*
 * Loads the next page of advertises when the activity's scroll view reaches the bottom of its
 * content. It uses the activity's shared page counter and current filters, the same way the
 * load-more listener does.
 */
package com.RallaLor.jywl.ui.advertises

import androidx.core.widget.NestedScrollView
import com.RallaLor.jywl.net.ApiRequests

class AdvertisesScrollListener(private val activity: AdvertisesActivity) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The scroll view's first child holds the whole content, so its measured height is the
        // full scrollable height.
        val view = v!!.getChildAt(0)

        // reached the bottom of the content
        if (scrollY == view.measuredHeight - v.measuredHeight) {

            // Example: with content 3000 px tall in a 1000 px view, the bottom is reached at
            // scrollY 2000, and page 1 becomes page 2 before the request.
            activity.page += 1

            ApiRequests.fetchJobListStatic(
                activity, activity.city_id, activity.salary_id, activity.type_id, "", activity.page.toString(), ""
            )
        }
    }
}
