/*
 * Loads the next resume page when the nested scroll view reaches its bottom, using the list
 * activity's current filters.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import androidx.core.widget.NestedScrollView
import com.RallaLor.jywl.net.ApiRequests

internal class ScrollLoadListener(private val activity: CurriculumVitaeListActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // 滑动到底部加载更多
        val scrollViewChild = v!!.getChildAt(0)
        // The bottom is the child's height minus the viewport height. For a 2000 px child in an
        // 800 px view, only scrollY == 1200 triggers. Each time that exact value is reached, the
        // page goes up by one.
        if (scrollY == scrollViewChild.getMeasuredHeight() - v.getMeasuredHeight()) {
            // 滑动到了底部
            activity.page = activity.page + 1
            ApiRequests.fetchResumeList(
                activity, activity.cityId, activity.salaryId, activity.typeId, "", activity.page.toString()
            )
        }
    }
}
