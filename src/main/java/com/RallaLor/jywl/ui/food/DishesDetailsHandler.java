/*
 * Carries out the share choice for the dish detail page. Message 4 shares foodDetails through
 * shareToWeixin and 5 through shareToWeixinCircle, each only when isWeChatInstalled is true;
 * otherwise a toast asks the user to install WeChat. Other codes are ignored.
 */
package com.RallaLor.jywl.ui.food;

import android.os.Handler;
import android.os.Message;

// 餐品详情
class DishesDetailsHandler extends Handler {
    final DishesDetailsActivitys activity;

    DishesDetailsHandler(DishesDetailsActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 4:
                if (this.activity.isWeChatInstalled()) {
                    this.activity.shareToWeixin(this.activity.foodDetails);
                } else {
                    this.activity.showToast("您还没安装微信客户端");
                }
                break;
            case 5:
                if (this.activity.isWeChatInstalled()) {
                    this.activity.shareToWeixinCircle(this.activity.foodDetails);
                } else {
                    this.activity.showToast("您还没安装微信客户端");
                }
        }

    }
}
