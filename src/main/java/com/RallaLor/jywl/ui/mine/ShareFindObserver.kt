/*
 * Reacts to a Boolean stream. On true it builds a ShareAction that shares activity.stickVo's
 * share_url as a web link to WeChat Moments, with the launcher icon as the thumbnail and
 * umengCallback as the callback. The action is stored in activity.shareAction before share() runs.
 * False values, errors and completion do nothing.
 */
package com.RallaLor.jywl.ui.mine

import com.RallaLor.jywl.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ShareFindObserver internal constructor(private val activity: ShareListActivity) : Observer<Boolean> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(b: Boolean) {
        if (b) {
            activity.shareAction = ShareAction(activity)
            val image = UMImage(activity, R.mipmap.ic_launcher)

            // activity.stickVo must be set before true arrives, or the !! throws. Its title serves
            // as both title and description.
            val umWeb = UMWeb(activity.stickVo!!.share_url)
            umWeb.setTitle(activity.stickVo!!.title)//标题
            umWeb.setThumb(image)  //缩略图
            umWeb.setDescription(activity.stickVo!!.title)//描述
            activity.shareAction!!.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(activity.umengCallback)
                .withMedia(umWeb)
                .share()

        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

}
