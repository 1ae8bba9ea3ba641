package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.api.ApiRequests;

import lib.recycler.view.callback.RefreshCallback;

class StickRefreshListener implements RefreshCallback {
    final StickListView listView;

    StickRefreshListener(StickListView listView) {
        this.listView = listView;
    }
    @Override
    public void onRefresh() {
        listView.pageIndex = 1;
        ApiRequests.fetchCollectList(listView.activity, "1", listView.pageIndex.toString());
    }
}
