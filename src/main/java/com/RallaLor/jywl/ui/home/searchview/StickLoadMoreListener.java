/*
 * Requests the next page of posts for the current keyword and category when the list reaches its
 * end.
 */
package com.RallaLor.jywl.ui.home.searchview;

import com.RallaLor.jywl.net.ApiRequests;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class StickLoadMoreListener implements OnLoadMoreListener {
    final StickListView listView;

    StickLoadMoreListener(StickListView o) {
        listView = o;
    }

    @Override
    public void onLoadMore() {
        listView.page++;
        // Loading stays open until setData calls refreshComplete.
        ApiRequests.fetchStickListByCate(listView.activity,listView.classifyId.toString() ,"",listView.keyword,listView.page.toString(),"");
    }
}
