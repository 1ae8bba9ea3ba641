/*
 * Handles messages for the message list: a message whose what is 1 asks the server to delete the
 * friend in the row held as the fragment's selected position.
 */
package com.RallaLor.jywl.ui.home;

import android.os.Handler;
import android.os.Message;

import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.im.modle.MessageUserBean;

class MessageHandlerCallback implements Handler.Callback {
    final MessageListFragment owner;

    MessageHandlerCallback(MessageListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ApiRequests.deleteFriend(this.owner, ((MessageUserBean) this.owner.userList.get(this.owner.selectedPosition.intValue())).getId());
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
