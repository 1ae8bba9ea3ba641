/*
 * Handles swipe operations on rows of the adverts collection list. Deleting a row sends that row
 * item's id to saveCollectWithType with "3", the same category string that AdvertisesListView
 * fetches with.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.adapter.AdvertisesAdapter;
import com.RallaLor.jywl.net.ApiRequests;

class AdvertisesAdapterListener implements AdvertisesAdapter.OnItemOperateListener {
    final AdvertisesListView listView;

    AdvertisesAdapterListener(AdvertisesListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemDelete(int position) {
        ApiRequests.saveCollectWithType(listView.activity, listView.adapter.getItems().get(position).getId(), "3");
    }
}
