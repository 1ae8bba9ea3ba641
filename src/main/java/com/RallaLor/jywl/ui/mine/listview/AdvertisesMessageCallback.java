/*
 * Turns the delete confirmation's message into a delete request for the row at the list view's
 * selectedPosition. Other what values are ignored, and false is returned either way.
 */
package com.RallaLor.jywl.ui.mine.listview;

import android.os.Handler;
import android.os.Message;

import com.RallaLor.jywl.net.ApiRequests;

class AdvertisesMessageCallback implements Handler.Callback {
    final AdvertisesListView listView;

    AdvertisesMessageCallback(AdvertisesListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ApiRequests.deleteHouseJob(listView.activity, listView.adapter.getItems().get(listView.selectedPosition).getId());
        }
        return false;
    }
}
