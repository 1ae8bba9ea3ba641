package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.g_2

class AdvertisesRefreshListener(private val activity: AdvertisesActivity) : g_2 {
    override fun a() {

        activity.page = 1
       ApiRequests.getAdvList(
            activity, activity.city_id, activity.salaryId, activity.typeId, "", activity.page.toString(), ""
        )
    }
}
