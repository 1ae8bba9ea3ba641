package com.RallaLor.jywl.ui.home.searchview;

import com.RallaLor.jywl.net.ApiRequests;
import pull.refresh.list.listener.LoadMoreCallback;

class StickLoadMoreListener implements LoadMoreCallback {
    final StickListView listView;

    StickLoadMoreListener(StickListView o) {
        listView = o;
    }

    @Override
    public void onLoadMore() {
        listView.page++;
        ApiRequests.fetchStickListByCate(listView.activity,listView.classifyId.toString() ,"",listView.keyword,listView.page.toString(),"");
    }
}
