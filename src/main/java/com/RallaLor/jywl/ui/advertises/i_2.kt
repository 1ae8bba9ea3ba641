package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.e_2

class AdvertisesLoadMoreListener(private val activity: AdvertisesActivity) : e_2 {
    override fun b() {
        activity.page += 1
        ApiRequests.getAdvList(
            activity, activity.city_id, activity.salaryId, activity.typeId, "", activity.page.toString(), ""
        )
    }
}
