/*
 * Resets the stick list to page 1 and requests it with type "1", so the next setData clears the
 * adapter before adding rows.
 */
package com.RallaLor.jywl.ui.mine.listview;

import com.RallaLor.jywl.net.ApiRequests;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class StickRefreshListener implements OnRefreshListener {
    final StickListView listView;

    StickRefreshListener(StickListView listView) {
        this.listView = listView;
    }

    @Override
    public void onRefresh() {
        listView.pageNum = 1;
        ApiRequests.stickUserItem(listView.activity, "1", listView.pageNum.toString());
    }
}
