/*
 * Loads the next page of resumes with the list activity's current city, salary and type filters.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class LoadMoreListener(private val activity: CurriculumVitaeListActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        // The page is advanced before the request, so page 1 requests "2". The keyword is passed
        // as an empty string.
        activity.page = activity.page + 1
        ApiRequests.fetchResumeList(
            activity, activity.cityId, activity.salaryId, activity.typeId, "", activity.page.toString()
        )
    }
}
