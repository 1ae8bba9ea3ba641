/*
 * Fetches the next page of an author's posts when the list asks for more, using the activity's
 * shared page counter.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnLoadMoreListener

class AuthorLoadMoreListener(private val activity: AuthorActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        // The counter is raised before the request, so the request asks for the page after the
        // last one loaded.
        activity.page++
        ApiRequests.fetchAuthorPosts(activity, activity.id, activity.page.toString())
    }
}
