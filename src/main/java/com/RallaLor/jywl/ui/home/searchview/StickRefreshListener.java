/*
 * Reloads page 1 of posts for the current keyword and category when the list is pulled.
 */
package com.RallaLor.jywl.ui.home.searchview;

import com.RallaLor.jywl.net.ApiRequests;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

class StickRefreshListener implements OnRefreshListener {
    final StickListView listView;

    StickRefreshListener(StickListView o) {
        listView = o;
    }

    @Override
    public void onRefresh() {
        listView.page=1;
            // The indicator stays until setData calls refreshComplete.
            ApiRequests.fetchStickListByCate(listView.activity,listView.classifyId.toString() ,"",listView.keyword,listView.page.toString(),"");
    }
}
