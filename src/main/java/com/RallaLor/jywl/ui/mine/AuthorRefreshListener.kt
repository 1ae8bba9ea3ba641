package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.g_2

class AuthorRefreshListener(private val activity: AuthorActivity) : g_2 {

    /**
     * Resets to page 1 before asking for the author's posts again.
     */
    override fun a() {
        activity.page = 1
        ApiRequests.fetchAuthorPosts(activity, activity.id, activity.page.toString())
    }
}
