/*
 * Loads the next page of houses when the nested scroll view reaches its bottom, using the
 * activity's page counter and current filters.
 */
package com.RallaLor.jywl.ui.house

import android.view.View

import androidx.core.widget.NestedScrollView

import com.RallaLor.jywl.net.ApiRequests

class HouseScrollListener2(private val activity: NewHouseActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val view: View = v!!.getChildAt(0)
        // Bottom means scrollY equals content height minus viewport height, e.g. 2400 - 800 =
        // 1600; the page is raised first so the fetch sends the new number.
        if (scrollY == view.measuredHeight - v.measuredHeight) {
            //递增
            activity.setPage(activity.getPage() + 1)
        //请求网络数据
            ApiRequests.fetchHouseList(activity, "", activity.getCityId(), activity.getModeId(), activity.getRoomId(), activity.getRoomName(), "", activity.getPage().toString(), activity.getField(), activity.getPriceDesc(), "", activity.getTypeId())
        }
    }

}
