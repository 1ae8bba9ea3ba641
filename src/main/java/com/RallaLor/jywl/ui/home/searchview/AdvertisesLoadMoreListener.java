/*
 * Loads the next page of advertisement results when the list scrolls to its end.
 */
package com.RallaLor.jywl.ui.home.searchview;

import com.RallaLor.jywl.net.ApiRequests;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class AdvertisesLoadMoreListener implements OnLoadMoreListener {
    final AdvertisesListView listView;

    AdvertisesLoadMoreListener(AdvertisesListView o) {
        listView = o;
    }

    @Override
    public void onLoadMore() {

        listView.page++;


            ApiRequests.fetchJobListStatic(listView.activity, "","","",listView.searchContent,listView.page.toString(),"");
        // With no search text, the loading state is closed at once with zero new rows.
        if(listView.searchContent.isEmpty()){
            listView.recyclerView.refreshComplete(0);
        }


    }
}
