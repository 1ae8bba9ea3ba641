/*
 * Shares the activity's stickVo page to WeChat through Umeng when it receives true; false, errors
 * and completion do nothing. It stores the new ShareAction in activity.shareAction and reports
 * through activity.umengCallback, so stickVo must already be set when true arrives.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ShareObserver(private val activity: ShareListActivity) : Observer<Boolean> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: Boolean?) {
        if (t!!) {
            activity.shareAction = ShareAction(activity)
            val imagelocal = UMImage(activity, R.mipmap.ic_launcher)
            val web = UMWeb(activity.stickVo!!.share_url)//连接地址
            web.setTitle(activity.stickVo!!.title)//标题
            web.setThumb(imagelocal)  //缩略图
            web.setDescription(activity.stickVo!!.title)//描述
            activity.shareAction!!.setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(activity.umengCallback)
                    .withMedia(web)
                    .share()
        }
    }

    override fun onError(e: Throwable) {

    }

}
