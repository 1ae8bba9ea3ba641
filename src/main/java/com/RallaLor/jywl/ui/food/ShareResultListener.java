package com.RallaLor.jywl.ui.food;

import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.widget.LoadingDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * On a successful share the server is told; on cancel only the loading dialog is dismissed. On
 * error the loading dialog is dismissed too. Start does nothing.
 */
class ShareResultListener implements UMShareListener {
    final StoreListActivity activity;

    ShareResultListener(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ApiRequests.assignCouponShared(this.activity);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        LoadingDialog.dismiss();
    }
}
