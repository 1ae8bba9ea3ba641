/*
 * Handles the row menu action of the message list by asking the server to delete the friend shown
 * in that row.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.adapter.DialogueAdapter;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.im.modle.MessageUserBean;

class MessageItemSelectListener implements DialogueAdapter.DialogueActionListener {
    final MessageListFragment owner;

    MessageItemSelectListener(MessageListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onMenuClick(int position) {
        // The position is kept on the fragment, so any code that later reads selectedPosition,
        // such as the handler callback, points at the same row.
        this.owner.selectedPosition = position;
        ApiRequests.deleteFriend(this.owner, ((MessageUserBean) this.owner.userList.get(this.owner.selectedPosition.intValue())).getId());
    }
}
