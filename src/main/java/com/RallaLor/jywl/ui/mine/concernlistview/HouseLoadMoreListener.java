/*
 * Load-more callback for the house list. It bumps pageIndex before fetching, so from page 1 it
 * requests "2". If that page comes back empty, HouseListView.setData moves pageIndex back.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.net.ApiRequests;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

//加载
class HouseLoadMoreListener implements OnLoadMoreListener {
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
