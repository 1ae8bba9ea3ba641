/*
 * Receives a Boolean; when it is true, builds a web share from the loaded ad's share URL, position
 * name and content, with the launcher icon as thumbnail, and posts it to WEIXIN_CIRCLE.
 */
package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WeChatCircleShareObserver(
    private val activity: AdvertisesDetailsActivity
) : Observer<Boolean> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: Boolean?) {
        if (t!!) {
            // The new ShareAction is kept on the activity, and results go to the activity's
            // umShareListener.
            activity.shareWXCAction = ShareAction(activity)
            val thumb = UMImage(activity, R.mipmap.ic_launcher)
            val web = UMWeb(activity.advertisesVo!!.share_url)
            web.setTitle(activity.advertisesVo!!.position_name)
            web.setThumb(thumb)
            web.setDescription(activity.advertisesVo!!.content)
            activity.shareWXCAction!!.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(activity.umShareListener).withMedia(web).share()
        }
    }

    override fun onComplete() {}
    override fun onError(e: Throwable) {}
}
