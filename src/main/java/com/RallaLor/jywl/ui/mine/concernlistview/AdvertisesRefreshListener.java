package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.api.ApiRequests;

import lib.recycler.view.callback.RefreshCallback;

class AdvertisesRefreshListener implements RefreshCallback {
    final AdvertisesListView listView;
    AdvertisesRefreshListener(AdvertisesListView listView) {
        this.listView = listView;
    }
    @Override
    public void onRefresh() {
        listView.pageIndex = 1;
        ApiRequests.fetchCollectList(listView.activity, "3", listView.pageIndex.toString());
    }
}
