/*
 * Works like the circle observer but shares to WEIXIN: on true, it builds a web share from the
 * ad's share URL, position name and content, with the launcher icon as thumbnail.
 */
package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WeChatShareObserver(
    private val activity: AdvertisesDetailsActivity
) : Observer<Boolean> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: Boolean?) {
        if (t!!) {
            // This action is stored in shareWXAction, separate from the circle action, and
            // callbacks go to the activity's umShareListener.
            activity.shareWXAction = ShareAction(activity)
            val thumb = UMImage(activity, R.mipmap.ic_launcher)
            val web = UMWeb(activity.advertisesVo!!.share_url)
            web.setTitle(activity.advertisesVo!!.position_name)
            web.setThumb(thumb)
            web.setDescription(activity.advertisesVo!!.content)
            activity.shareWXAction!!.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(activity.umShareListener).withMedia(web).share()
        }
    }

    override fun onComplete() {}
    override fun onError(e: Throwable) {}
}
