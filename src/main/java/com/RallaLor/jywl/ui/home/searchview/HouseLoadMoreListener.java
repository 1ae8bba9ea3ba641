/*
 * Loads the next page of house results for the current text and category when the list reaches its
 * end.
 */
package com.RallaLor.jywl.ui.home.searchview;

import com.RallaLor.jywl.net.ApiRequests;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class HouseLoadMoreListener implements OnLoadMoreListener {
    final HouseListView listView;

    HouseLoadMoreListener(HouseListView o) {
        listView = o;
    }

    @Override
    public void onLoadMore() {

        listView.page++;

            ApiRequests.fetchHouseList(listView.activity,listView.category,"","","","", listView.searchContent,listView.page.toString(),"","","","");
        // With no search text, loading is closed right away with zero new rows.
        if(listView.searchContent.isEmpty()){
            listView.recyclerView.refreshComplete(0);
        }
    }
}
