/*
 * Decides, on a background thread after a three-second pause, where the splash goes next. It shows
 * the agreement dialog if the user has not agreed yet. Otherwise it opens MainActivity directly,
 * or shows the advert through SplashHandler when an advert URL has arrived.
 */
package com.RallaLor.jywl.ui;

import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.widget.ProtocolDialog;

class SplashStartTask implements Runnable{
    final SplashActivity activity;
    SplashStartTask(SplashActivity activity) {
        this.activity=activity;
    }
    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            if(!activity.isProtocolAgreed()){
                // The dialog is a view, so it must be built on the UI thread. Its buttons report
                // back through splashHandler.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProtocolDialog.showAgreementDialog(activity,1,activity.splashHandler,"欢迎使用邢台圈",activity.protocolText,"取消","同意");
                    }
                });
                // Stops here, and what happens next depends on the dialog's message to
                // SplashHandler.
                return;
            }
            if(activity.advertImageUrl.isEmpty()){
                activity.gotoActivity(MainActivity.class);
                activity.finish();
            }else {
                // Message 5 makes SplashHandler call showAdvert on the main thread.
                activity.splashHandler.sendEmptyMessage(5);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
