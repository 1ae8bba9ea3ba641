/*
 * Shows the invite poster and invite code from /user/getShare and hands the share button to
 * ShareDialog together with this screen's handler. onCreate asks for the data. onDataReceived
 * parses a ShareVo with Gson, loads share_img into iv_poster and puts invite_code in tv_code. The
 * companion's shareToWeixin and shareToCircle ask for the storage permission through
 * RxPermissions. They pass the Boolean answer to ShareWeixinObserver or ShareCircleObserver. The
 * companion's setters and getters are the way code outside the class reads and writes the two
 * private ShareAction fields.
 */
package com.RallaLor.jywl.ui.mine

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ShareVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2
import com.RallaLor.jywl.widget.ShareDialog
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.act_shareapp.*

/**
 * 分享好友: the invite poster from /user/getShare, shared as a picture to a WeChat friend (what 4)
 * or to Moments (what 5).
 */
class ShareAppActivity : BaseActivity(), View.OnClickListener {

    private var weixinShareAction: ShareAction? = null
    private var circleShareAction: ShareAction? = null
    // ShareAppHandler receives the messages sent to this handler and is built with this activity;
    // the same handler is given to ShareDialog.
    private val handler = Handler(ShareAppHandler(this))

    private val shareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {}
        override fun onResult(platform: SHARE_MEDIA) {}
        override fun onError(platform: SHARE_MEDIA, t: Throwable) {}
        override fun onCancel(platform: SHARE_MEDIA) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_shareapp)
        tv_title.text = "分享好友"
        ll_back.setOnClickListener(this)
        tv_share.setOnClickListener(this)
        // Nothing is filled in here; onDataReceived sets the poster and code only when the action
        // is /user/getShare.
        ApiRequests.fetchShare(this)
    }

    override fun initData() {
    }

    override fun onDataReceived(result: String?, action: String?) {
        // Any other action is ignored.
        if (action == "/user/getShare") {
            val vo = Gson().fromJson(result, ShareVo::class.java)
            GlideImageLoader2.loadImage(this, iv_poster, vo.share_img)
            tv_code.text = vo.invite_code
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.tv_share -> ShareDialog.show(this, handler)
        }
    }

    fun isWeixinInstalled(): Boolean {
        // Walks every installed package and compares names exactly; it returns true on the first
        // match and false after a full pass without one.
        for (info in packageManager.getInstalledPackages(0)) {
            if (info.packageName == "com.tencent.mm") return true
        }
        return false
    }

    // Exposes the private listener so code outside the class can pass it as a share callback.
    fun getShareListener(): UMShareListener = shareListener

    companion object {
        fun shareToWeixin(activity: ShareAppActivity) {
            // The observer gets the activity itself so it can reach the activity's fields and
            // companion accessors once the permission answer arrives.
            RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(ShareWeixinObserver(activity))
        }

        fun shareToCircle(activity: ShareAppActivity) {
            RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(ShareCircleObserver(activity))
        }

        fun setWeixinShareAction(activity: ShareAppActivity, action: ShareAction?) {
            activity.weixinShareAction = action
        }

        fun getWeixinShareAction(activity: ShareAppActivity): ShareAction? = activity.weixinShareAction

        fun setCircleShareAction(activity: ShareAppActivity, action: ShareAction?) {
            activity.circleShareAction = action
        }

        fun getCircleShareAction(activity: ShareAppActivity): ShareAction? = activity.circleShareAction
    }
}
