package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import e.f.a.b.e_2

/**
 * Each call moves to the next page before requesting it, so page always holds the last page asked
 * for.
 */
class AuthorLoadMoreListener(private val activity: AuthorActivity) : e_2 {

    override fun b() {
        activity.page++
        ApiRequests.fetchAuthorPosts(activity, activity.id, activity.page.toString())
    }
}
