/*
 * Receives a Boolean from an RxJava stream and, when it is true, shares the activity's mStickVo to
 * WeChat Moments as a web link. The link uses the launcher icon as its thumbnail. Completion,
 * subscription and errors are ignored.
 */
package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WeixinCircleShareObserver(val activity: StickDetailsActivity) : Observer<Boolean> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(agree: Boolean?) {
        // A false value produces no share, and a null value throws.
        if (agree!!) {
            // The new action is kept in activity.shareWXCAction, and share results go to the
            // activity's umShareListener.
            activity.shareWXCAction = ShareAction(activity)
            val image = UMImage(activity, R.mipmap.ic_launcher)
            val web = UMWeb(activity.mStickVo!!.share_url)
            web.title = activity.mStickVo!!.title
            web.setThumb(image)
            // Moments uses content as the description, whereas WeixinShareObserver uses
            // share_content.
            web.description = activity.mStickVo!!.content
            activity.shareWXCAction!!
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(activity.umShareListener)
                    .withMedia(web)
                    .share();
        }
    }

    override fun onError(e: Throwable) {

    }
}
