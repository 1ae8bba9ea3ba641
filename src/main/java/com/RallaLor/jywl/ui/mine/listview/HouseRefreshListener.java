/*
 * Puts the house list back on page 1 and requests it with type "2", so setData clears the old rows
 * first.
 */
package com.RallaLor.jywl.ui.mine.listview;

import com.RallaLor.jywl.net.ApiRequests;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class HouseRefreshListener implements OnRefreshListener {
    final HouseListView listView;

    HouseRefreshListener(HouseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onRefresh() {
        listView.pageNum = 1;
        ApiRequests.stickUserItem(listView.activity, "2", listView.pageNum.toString());
    }
}
