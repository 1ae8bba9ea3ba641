package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.api.ApiRequests;

import lib.recycler.view.callback.LoadMoreCallback;

//加载
class StickLoadMoreListener implements LoadMoreCallback {
    final StickListView listView;

    StickLoadMoreListener(StickListView listView) {
        this.listView = listView;
    }

    @Override
    public void onLoadMore() {
        Integer i = listView.pageIndex;
        listView.pageIndex++;
        ApiRequests.fetchCollectList(listView.activity, "1", listView.pageIndex.toString());
    }
}
