/*
 * Sends deleteHouse for the row at the list view's selectedPosition when the message's what is 1,
 * the code the delete dialog is given. It returns false in every case.
 */
package com.RallaLor.jywl.ui.mine.listview;

import android.os.Handler;
import android.os.Message;

import com.RallaLor.jywl.net.ApiRequests;

class HouseMessageCallback implements Handler.Callback {
    final HouseListView listView;

    HouseMessageCallback(HouseListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ApiRequests.deleteHouse(listView.activity, listView.adapter.getItems().get(listView.selectedPosition).getId());
        }
        return false;
    }
}
