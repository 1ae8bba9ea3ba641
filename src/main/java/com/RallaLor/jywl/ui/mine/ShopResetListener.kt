package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.g_2

class ShopResetListener internal constructor(private val activity: ShopActivity) : g_2 {

    override fun a() {

        // Go back to page one before reloading, so the list starts over.
        activity.PageOf = 1
        ApiRequests.getgoodsPage(activity, activity.PageOf.toString())

    }
}
