/*
 * Loads the next house page when the nested scroll view hits its bottom, by bumping the activity's
 * page counter and re-requesting the list with the activity's current filters.
 */
package com.RallaLor.jywl.ui.house

import androidx.core.widget.NestedScrollView
import com.RallaLor.jywl.net.ApiRequests

internal class HouseScrollListener(private val activity: TennancyActivity) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(nestedSV: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        //监测到底部
        val view = nestedSV!!.getChildAt(0)
        // Bottom means scrollY equals child height minus viewport height, e.g. 2400 − 1800 = 600.
        if (scrollY == view.measuredHeight - nestedSV.measuredHeight) {
            activity.page++
            ApiRequests.fetchHouseList(activity, "", activity.cityId, activity.field, activity.modeId, activity.roomId, "", activity.page.toString(), activity.priceDesc, activity.roomName, "", activity.typeId)
        }
    }
}
