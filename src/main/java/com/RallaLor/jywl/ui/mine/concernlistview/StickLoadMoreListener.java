/*
 * Load-more callback for the stick list. It bumps pageIndex before fetching, so from page 1 it
 * requests "2". If that page comes back empty, StickListView.setData moves pageIndex back.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.net.ApiRequests;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

//加载
class StickLoadMoreListener implements OnLoadMoreListener {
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
