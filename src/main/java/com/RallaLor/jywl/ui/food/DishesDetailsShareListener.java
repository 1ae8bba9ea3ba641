/*
 * Reacts to the outcome of a UMeng share from the dish detail page. A completed share calls
 * ApiRequests.assignCouponShared for the activity, and the other outcomes make no request.
 */
package com.RallaLor.jywl.ui.food;

import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.widget.LoadingDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

// 分享
class DishesDetailsShareListener  implements UMShareListener {
    final DishesDetailsActivitys activity;

    DishesDetailsShareListener(DishesDetailsActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        ApiRequests.assignCouponShared(this.activity);
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        // Cancel and error only dismiss the loading dialog. Start does nothing.
        LoadingDialog.dismiss();
    }
}
