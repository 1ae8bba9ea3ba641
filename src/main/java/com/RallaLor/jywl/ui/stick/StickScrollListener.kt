/*
 * Loads the next page of StickActivity's list when its NestedScrollView reaches the bottom.
 */
package com.RallaLor.jywl.ui.stick

import androidx.core.widget.NestedScrollView
import com.RallaLor.jywl.net.ApiRequests

/**
 * 滚动 加载事件
 *
 * @property activity 页面对象
 */
internal class StickScrollListener(private val activity: StickActivity) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The first child is taken as the scrolled content, whose height sets the bottom.
        val view = v!!.getChildAt(0)

        // The bottom is where scrollY equals content height minus view height, for example 2400 −
        // 1800 = 600. Only that exact value triggers a load, and each scroll event that lands
        // there raises page again.
        if (scrollY == view.measuredHeight - v.measuredHeight) {
            activity.page = activity.page + 1
            ApiRequests.fetchStickListByCate(
                activity, activity.cateId, activity.catePid,
                "", activity.page.toString() + "", activity.tabStr
            )

        }

    }
}
