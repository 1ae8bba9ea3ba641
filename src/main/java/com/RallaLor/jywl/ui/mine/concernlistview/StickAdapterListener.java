/*
 * Handles the secondary action on stick rows by sending the row item's id to saveCollectWithType
 * with "1", the same category string that StickListView fetches with.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import com.RallaLor.jywl.adapter.StickPostAdapter;
import com.RallaLor.jywl.net.ApiRequests;

class StickAdapterListener implements StickPostAdapter.StickActionListener {
    final StickListView listView;

    StickAdapterListener(StickListView listView) {
        this.listView = listView;
    }
    @Override
    public void onPrimaryAction(int position) {
    }

    @Override
    public void onSecondaryAction(int position) {
        ApiRequests.saveCollectWithType(listView.activity, listView.adapter.getItems().get(position).getId(), "1");
    }
}
