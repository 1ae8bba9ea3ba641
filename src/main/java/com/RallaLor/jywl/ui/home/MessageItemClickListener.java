/*
 * Opens a chat when a conversation row's root view is tapped. Before navigating, it clears that
 * row's unread flag, redraws the list, saves the whole list as JSON under the
 * "RallaLor_message_user" preference key, and posts a "readDot" MessageEvent on the default
 * EventBus.
 */
package com.RallaLor.jywl.ui.home;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.im.ChatMessageActivity;
import com.RallaLor.jywl.im.modle.MessageUserBean;
import com.RallaLor.jywl.obj.MessageEvent;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

class MessageItemClickListener implements OnItemClickListener {
    final MessageListFragment owner;

    MessageItemClickListener(MessageListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps on any other child view of the row are ignored.
        if (view.getId() == R.id.llRoot) {// 聊天事件
            ((MessageUserBean) this.owner.userList.get(position)).setReadNum(false);
            this.owner.messageAdapter.notifyDataSetChanged();
            SharedPrefUtils.putString(this.owner.getContext(), "RallaLor_message_user", new Gson().toJson(this.owner.userList));
            EventBus.getDefault().post(new MessageEvent("readDot"));
            HashMap<String, String> item = new HashMap();
            // The chat screen receives the peer's user id and user name as string extras.
            item.put("userid", ((MessageUserBean) this.owner.userList.get(position)).getUser_id());
            item.put("username", ((MessageUserBean) this.owner.userList.get(position)).getUsername());
            this.owner.navigateTo(ChatMessageActivity.class, item);
        }
    }
}
