package com.RallaLor.jywl.ui.home.searchview;

import com.RallaLor.jywl.net.ApiRequests;
import pull.refresh.list.listener.LoadMoreCallback;

class AdvertisesLoadMoreListener implements LoadMoreCallback {
    final AdvertisesListView listView;

    AdvertisesLoadMoreListener(AdvertisesListView o) {
        listView = o;
    }

    @Override
    public void onLoadMore() {

        listView.page++;


            ApiRequests.fetchJobListStatic(listView.activity, "","","",listView.searchContent,listView.page.toString(),"");
        if(listView.searchContent.isEmpty()){
            listView.recyclerView.o(0);
        }


    }
}
