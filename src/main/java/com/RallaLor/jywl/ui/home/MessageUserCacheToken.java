/*
 * Subclassing TypeToken keeps the generic type ArrayList<MessageUserBean> at runtime, so Gson can
 * parse the cached JSON into a typed list.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.im.modle.MessageUserBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MessageUserCacheToken extends TypeToken<ArrayList<MessageUserBean>> {
    final MessageListFragment owner;

    MessageUserCacheToken(MessageListFragment fragment) {
        this.owner = fragment;
    }
}
