/*
 * Pull-to-refresh handler that reloads the resume list from its first page.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class RefreshListener(private val activity: CurriculumVitaeListActivity) : OnRefreshListener {
    override fun onRefresh() {
        // Resetting to 1 makes later load-more calls continue from page 2. The request keeps the
        // current filters and sends an empty keyword.
        activity.page = 1

        ApiRequests.fetchResumeList(
            this.activity,
            this.activity.cityId,
            this.activity.salaryId,
            this.activity.typeId,
            "", activity.page.toString()
        )
    }
}
