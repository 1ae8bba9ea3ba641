package com.RallaLor.jywl.ui.curriculumvitae

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.g_2

class RefreshListener(private val activity: CurriculumVitaeListActivity) : g_2 {
    override fun a() {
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
