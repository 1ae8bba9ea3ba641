/*
 * Handler for HomeFragment's protocol messages, keyed on message.what. Code 1 stores the agreed
 * flag that isProtocolAgreed reads. Codes 2, 3 and 4 each request an article list by title;
 * HomeFragment opens the first article of the reply. Any other code is ignored.
 */
package com.RallaLor.jywl.ui.home;

import android.os.Handler;
import android.os.Message;

import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.utils.SharedPrefUtils;

class ProtocolHandler extends Handler {
    final HomeFragment fragment;

    ProtocolHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            SharedPrefUtils.putBoolean(this.fragment.getContext(), "RallaLor_agree_protocol", true);
        } else if (i == 2) {
            ApiRequests.fetchArticleListFragment(this.fragment, "隐私协议");
        } else if (i == 3) {
            ApiRequests.fetchArticleListFragment(this.fragment, "安全评估");
        } else if (i == 4) {
            ApiRequests.fetchArticleListFragment(this.fragment, "安全承诺书");
        }
    }
}
