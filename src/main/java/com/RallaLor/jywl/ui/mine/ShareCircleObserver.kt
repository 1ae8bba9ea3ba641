/*
 * Reacts to a Boolean result by sharing a screenshot of the share page to WeChat Moments. On true
 * it builds a new ShareAction, stores it on the activity, captures the sv_scroll view as an image
 * and shares that image with the activity's share listener. A false value, completion and errors
 * change nothing.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.R
import com.RallaLor.jywl.utils.ImageUtils
import com.RallaLor.jywl.widget.MyScrollView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ShareCircleObserver(private val activity: ShareAppActivity) : Observer<Boolean> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Boolean?) {
        if (t!!) {
            // A new action replaces any earlier one each time, and the next line reads it back
            // through the activity.
            ShareAppActivity.setCircleShareAction(activity, ShareAction(activity))
            // The captured scroll view content becomes the shared media.
            val image = UMImage(activity, ImageUtils.captureScrollView(activity.findViewById<MyScrollView>(R.id.sv_scroll)))
            ShareAppActivity.getCircleShareAction(activity)!!.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(activity.getShareListener()).withMedia(image).share()
        }
    }

    override fun onError(e: Throwable) {
    }
}
