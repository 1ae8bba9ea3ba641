/*
 * Pull-to-refresh callback for the house list. Resetting pageIndex to 1 before fetching makes
 * setData clear the existing rows when the response is applied.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.net.ApiRequests;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

//刷新
class HouseRefreshListener implements OnRefreshListener {
    final HouseListView listView;


    HouseRefreshListener(HouseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onRefresh() {
        listView.pageIndex = 1;
        ApiRequests.fetchCollectList(HouseListView.activity, "2", listView.pageIndex.toString());
    }
}
