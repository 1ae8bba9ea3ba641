/*
 * Handles splash-screen messages on the main thread. Code 0 closes the splash, 1 records agreement
 * and moves on, 2 to 4 request the three agreement documents by title, and 5 shows the advert.
 */
package com.RallaLor.jywl.ui;

import android.os.Handler;
import android.os.Message;

import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.utils.SharedPrefUtils;

class SplashHandler extends Handler{
    final SplashActivity  activity;
    SplashHandler(SplashActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 0:
                // Closes without storing agreement, so the dialog returns on the next launch.
                activity.finish();
                break;
            case 1:
                //用户同意协议
                SharedPrefUtils.putBoolean(activity,"RallaLor_agree_protocol",true);
                // Goes straight to MainActivity; no advert is shown on this path.
                activity.gotoActivity(MainActivity.class);
                activity.finish();
                break;
            case 2:
                //查看隐私协议
                ApiRequests.fetchArticleList(activity,"隐私协议");
                break;
            case 3:
                //查看安全评估
                ApiRequests.fetchArticleList(activity,"安全评估");
                break;
            case 4:
                //查看安全承诺书
                ApiRequests.fetchArticleList(activity,"安全承诺书");
                break;
            case 5:
                //展示广告图
                activity.showAdvert();
                break;
        }
    }
}
