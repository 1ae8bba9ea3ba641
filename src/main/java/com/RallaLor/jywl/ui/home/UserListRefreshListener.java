package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.api.ApiRequests;

import lib.recycler.refresh.callback.RefreshCallback;

class UserListRefreshListener implements RefreshCallback {
    final MessageListFragment owner;

    UserListRefreshListener(MessageListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh() {
        ApiRequests.fetchFriends(this.owner);
    }
}
