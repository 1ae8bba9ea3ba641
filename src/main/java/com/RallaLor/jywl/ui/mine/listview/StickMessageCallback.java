/*
 * Sends deleteStick for the row at the list view's selectedPosition when msg.what is 1, the code
 * the delete dialog receives. It returns false in every case.
 */
package com.RallaLor.jywl.ui.mine.listview;

import android.os.Handler;
import android.os.Message;

import com.RallaLor.jywl.net.ApiRequests;

class StickMessageCallback implements Handler.Callback {
    final StickListView listView;

    StickMessageCallback(StickListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ApiRequests.deleteStick(listView.activity, listView.adapter.getItems().get(listView.selectedPosition).getId());
        }
        return false;
    }
}
