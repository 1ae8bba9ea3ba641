/*
 * Reloads page 1 of house results for the current text and category when the list is pulled to
 * refresh.
 */
package com.RallaLor.jywl.ui.home.searchview;

import com.RallaLor.jywl.net.ApiRequests;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

class HouseRefreshListener implements OnRefreshListener {
    final HouseListView listView;

    HouseRefreshListener(HouseListView o) {
        listView = o;
    }

    @Override
    public void onRefresh() {


        listView.page=1;

            ApiRequests.fetchHouseList(listView.activity, listView.category,"","","","", listView.searchContent,listView.page.toString(),"","","","");

        // Without search text, the refresh indicator is closed at once with a count of zero.
        if(listView.searchContent.isEmpty()){
            listView.recyclerView.refreshComplete(0);
        }

    }
}
