/*
 * Subclassing TypeToken keeps the type ArrayList<MessageUserBean> at runtime, letting Gson turn a
 * JSON array into a typed user list.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.im.modle.MessageUserBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MessageUserListToken2 extends TypeToken<ArrayList<MessageUserBean>> {
    final MessageListFragment owner;

    MessageUserListToken2(MessageListFragment fragment) {
        this.owner = fragment;
    }
}
