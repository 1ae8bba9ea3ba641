/*
 * After a granted permission, builds a web share card for the displayed house and sends it to
 * WeChat Moments. The ShareAction is kept on the activity.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WeixinCircleShareObserver(private val activity: HouseDetailsActivity) : Observer<Boolean> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Boolean?) {
        // A denied permission shares nothing.
        if (t!!) {
            // The action is kept on the activity, and share results go to activity.shareListener.
            activity.shareWXCircleAction = ShareAction(activity)
            val thumb = UMImage(activity, R.mipmap.ic_launcher)
            val web = UMWeb(activity.houseVo!!.share_url)
            web.setTitle(activity.houseVo!!.floor_name)//标题
            web.setThumb(thumb)  //缩略图
            // Joins title, address and price with slashes; title "A", address "B" and price 100
            // give "A/B/100".
            web.description = "${activity.houseVo!!.title}/${activity.houseVo!!.address}/${activity.houseVo!!.price}"
            activity.shareWXCircleAction!!.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(activity.shareListener)
                    .withMedia(web)
                    .share()
        }
    }

    override fun onError(e: Throwable) {
    }

}
