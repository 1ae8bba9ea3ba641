/*
 * Advances the stick list one page and requests it with type "1". setData steps pageNum back if
 * the page comes back empty.
 */
package com.RallaLor.jywl.ui.mine.listview;

import com.RallaLor.jywl.net.ApiRequests;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class StickLoadMoreListener implements OnLoadMoreListener {
    final StickListView listView;

    StickLoadMoreListener(StickListView listView) {
        this.listView = listView;
    }

    @Override
    public void onLoadMore() {
        listView.pageNum++;
        ApiRequests.stickUserItem(listView.activity, "1", listView.pageNum.toString());
    }
}
