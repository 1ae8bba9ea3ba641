package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.api.ApiRequests;

import lib.recycler.view.callback.LoadMoreCallback;

//加载
class HouseLoadMoreListener implements LoadMoreCallback {
    final HouseListView listView;

    HouseLoadMoreListener(HouseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onLoadMore() {
        Integer i = listView.pageIndex;
        listView.pageIndex++;
        ApiRequests.fetchCollectList(HouseListView.activity, "2", listView.pageIndex.toString());
    }
}
