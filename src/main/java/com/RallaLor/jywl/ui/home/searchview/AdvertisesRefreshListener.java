/*
 * Restarts the advertisement search from page 1 when the list is pulled to refresh.
 */
package com.RallaLor.jywl.ui.home.searchview;

import com.RallaLor.jywl.net.ApiRequests;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

class AdvertisesRefreshListener implements OnRefreshListener {
    final AdvertisesListView listView;

    AdvertisesRefreshListener(AdvertisesListView o) {
        listView = o;
    }

    @Override
    public void onRefresh() {


        listView.page=1;

            ApiRequests.fetchJobListStatic(listView.activity, "","","",listView.searchContent,listView.page.toString(),"");

        // Without search text, the refresh indicator is closed immediately with a count of zero.
        if(listView.searchContent.isEmpty()){
            listView.recyclerView.refreshComplete(0);
        }

    }
}
