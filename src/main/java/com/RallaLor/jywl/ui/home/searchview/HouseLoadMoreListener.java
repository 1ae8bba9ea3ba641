package com.RallaLor.jywl.ui.home.searchview;

import com.RallaLor.jywl.net.ApiRequests;
import pull.refresh.list.listener.LoadMoreCallback;

class HouseLoadMoreListener implements LoadMoreCallback {
    final HouseListView listView;

    HouseLoadMoreListener(HouseListView o) {
        listView = o;
    }

    @Override
    public void onLoadMore() {

        listView.page++;

            ApiRequests.fetchHouseList(listView.activity,listView.category,"","","","", listView.searchContent,listView.page.toString(),"","","","");
        if(listView.searchContent.isEmpty()){
            listView.recyclerView.o(0);
        }
    }
}
