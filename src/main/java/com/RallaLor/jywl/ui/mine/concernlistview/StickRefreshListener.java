/*
 * Pull-to-refresh callback for the stick list. Resetting pageIndex to 1 before fetching makes
 * setData clear the existing rows when the response is applied.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.net.ApiRequests;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class StickRefreshListener implements OnRefreshListener {
    final StickListView listView;

    StickRefreshListener(StickListView listView) {
        this.listView = listView;
    }
    @Override
    public void onRefresh() {
        listView.pageIndex = 1;
        ApiRequests.fetchCollectList(listView.activity, "1", listView.pageIndex.toString());
    }
}
