/*
 * Handles the swipe menu on house rows. The cancel action sends the row item's id to
 * saveCollectWithType with "2", the same category string HouseListView fetches with, using the
 * static HouseListView.activity.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.adapter.HouseAdapter;
import com.RallaLor.jywl.net.ApiRequests;

class HouseAdapterListener implements HouseAdapter.OnSwipeMenuListener {
    final HouseListView listView;

    HouseAdapterListener(HouseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onDeleteClick(int position) {
    }

    @Override
    public void onCancelClick(int position) {
        ApiRequests.saveCollectWithType(HouseListView.activity, listView.adapter.getItems().get(position).getId(), "2");
    }
}
