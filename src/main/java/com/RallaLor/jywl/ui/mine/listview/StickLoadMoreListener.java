package com.RallaLor.jywl.ui.mine.listview;

import com.RallaLor.jywl.net.ApiRequests;

import ext.recycler.interfaces.callback.LoadMoreCallback;

class StickLoadMoreListener implements LoadMoreCallback {
    final StickListView listView;

    StickLoadMoreListener(StickListView listView) {
        this.listView = listView;
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. setData steps it back if that page comes back empty.
        listView.pageNum++;
        ApiRequests.stickUserItem(listView.activity, "1", listView.pageNum.toString());
    }
}
