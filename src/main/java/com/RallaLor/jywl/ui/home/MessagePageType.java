/*
 * Gson type token for MessagePageVo, used to parse HomeFragment's article-list reply.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.obj.MessagePageVo;
import com.google.gson.reflect.TypeToken;

class MessagePageType extends TypeToken<MessagePageVo> {
    final HomeFragment fragment;

    MessagePageType(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
