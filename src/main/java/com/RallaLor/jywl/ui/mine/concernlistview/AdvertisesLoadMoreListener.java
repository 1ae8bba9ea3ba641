/*
 * Load-more callback for the adverts list. It bumps pageIndex before fetching, so from page 1 it
 * requests "2". If that page comes back empty, AdvertisesListView.setData moves pageIndex back.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.net.ApiRequests;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class AdvertisesLoadMoreListener implements OnLoadMoreListener {
    final AdvertisesListView listView;
    AdvertisesLoadMoreListener(AdvertisesListView listView) {
        this.listView = listView;
    }
    @Override
    public void onLoadMore() {
        Integer i = listView.pageIndex;
        listView.pageIndex++;
        ApiRequests.fetchCollectList(listView.activity, "3", listView.pageIndex.toString());
    }
}
