/*
 * Advances the house list to the next page and requests it with type "2". setData undoes the step
 * when that page is empty.
 */
package com.RallaLor.jywl.ui.mine.listview;

import com.RallaLor.jywl.net.ApiRequests;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class HouseLoadMoreListener implements OnLoadMoreListener {
    final HouseListView listView;

    HouseLoadMoreListener(HouseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onLoadMore() {
        listView.pageNum++;
        ApiRequests.stickUserItem(listView.activity, "2", listView.pageNum.toString());
    }
}
