/*
 * On pull-to-refresh, asks the server again for the message list fragment's friend list; the
 * result comes back through that fragment.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.net.ApiRequests;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class UserListRefreshListener implements OnRefreshListener {
    final MessageListFragment owner;

    UserListRefreshListener(MessageListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh() {
        ApiRequests.fetchFriends(this.owner);
    }
}
