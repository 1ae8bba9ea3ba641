package com.RallaLor.jywl.ui.curriculumvitae

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.e_2

class LoadMoreListener(private val activity: CurriculumVitaeListActivity) : e_2 {
    override fun b() {
        activity.page = activity.page + 1
        ApiRequests.fetchResumeList(
            activity, activity.cityId, activity.salaryId, activity.typeId, "", activity.page.toString()
        )
    }
}
