/*
 * Loads the next page of SecondHouseActivity's list when its NestedScrollView reaches the very
 * bottom, using the same request as LoadMoreListener.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import androidx.core.widget.NestedScrollView
import com.RallaLor.jywl.net.ApiRequests

internal class ScrollListener(private val activity: SecondHouseActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The first child's height is used as the content height. Bottom means exact equality:
        // content of 2000px in an 800px view fires only at scrollY 1200, then page goes up by one
        // before the request.
        val child: View = v!!.getChildAt(0)
        // load the next page once scrolled to the bottom
        if (scrollY == child.measuredHeight - v.measuredHeight) {
            activity.page++
            ApiRequests.fetchHouseList(activity, "", activity.cityId, activity.field, activity.modeId, activity.roomId, "", activity.page.toString(), activity.typeId, activity.roomName, "", activity.priceDesc)
        }
    }

}
