/*
 * Pull-to-refresh for the author screen: it resets the activity's page to 1, then requests that
 * author's posts for the page.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.net.ApiRequests
import com.github.jdsjlzx.interfaces.OnRefreshListener

class AuthorRefreshListener(private val activity: AuthorActivity) : OnRefreshListener {

    override fun onRefresh() {
        activity.page = 1
        ApiRequests.fetchAuthorPosts(activity, activity.id, activity.page.toString())
    }
}
