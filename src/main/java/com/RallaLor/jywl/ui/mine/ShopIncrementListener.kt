package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.e_2

class ShopIncrementListener internal constructor(private val activity: ShopActivity) : e_2 {
    override fun b() {
        // Move to the next page before the request, so newer results append.
        activity.PageOf = activity.PageOf + 1
        ApiRequests.getgoodsPage(activity, activity.PageOf.toString())

    }
}
