package com.RallaLor.jywl.ui.home.searchview;

import com.RallaLor.jywl.net.ApiRequests;
import pull.refresh.list.listener.RefreshCallback;

class AdvertisesRefreshListener implements RefreshCallback {
    final AdvertisesListView listView;

    AdvertisesRefreshListener(AdvertisesListView o) {
        listView = o;
    }

    @Override
    public void onRefresh() {


        listView.page=1;

            ApiRequests.fetchJobListStatic(listView.activity, "","","",listView.searchContent,listView.page.toString(),"");

        if(listView.searchContent.isEmpty()){
            listView.recyclerView.o(0);
        }

    }
}
