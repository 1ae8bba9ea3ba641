/*
 * Message handler for StoreListActivity that turns message codes into WeChat shares of the
 * activity's selectedInfo: 4 shares to friends and 5 to Moments. Each share happens only if WeChat
 * is installed, otherwise a toast is shown, and other codes are ignored.
 */
package com.RallaLor.jywl.ui.food;

import android.os.Handler;
import android.os.Message;

class WeChatShareHandler extends Handler {
    final StoreListActivity activity;

    WeChatShareHandler(StoreListActivity activity) {
        // The no-argument constructor binds this handler to the looper of the thread that creates
        // it.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 4:
                // The install check runs when the message is handled, not when it was posted.
                if (this.activity.isWeChatInstalled()) {
                    this.activity.shareToWeChatFriends(this.activity.selectedInfo);
                    return;
                } else {
                    this.activity.showToast("您还没安装微信客户端");
                    return;
                }
            case 5:
                if (this.activity.isWeChatInstalled()) {
                    this.activity.shareToWeChatMoments(this.activity.selectedInfo);
                    return;
                } else {
                    this.activity.showToast("您还没安装微信客户端");
                    return;
                }
            default:
                return;
        }
    }
}
