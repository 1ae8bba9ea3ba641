/*
 * Runs the splash screen: it asks the server for a start-up advert, shows the first advert image
 * with a countdown, and then leaves through checkNetwork. checkNetwork either shows the agreement
 * dialog or opens MainActivity. Answers from the dialog come back as message codes to
 * ProtocolHandler. Codes 2 to 4 fetch an article, and that reply reaches onDataReceived, which
 * opens the article. Network errors, and an advert reply with no items, skip the advert and call
 * checkNetwork, so start-up goes on without it.
 */
package com.RallaLor.jywl.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.RallaLor.jywl.R
import com.RallaLor.jywl.RallaLorApplication
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.obj.BaseModel
import com.RallaLor.jywl.obj.MessagePageVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.home.MainActivity
import com.RallaLor.jywl.ui.other.HtmDetailsActivity
import com.RallaLor.jywl.utils.SharedPrefUtils
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2
import com.RallaLor.jywl.widget.BannerPager
import com.RallaLor.jywl.widget.ProtocolDialog
import com.RallaLor.jywl.im.im.WebSocketManager
import com.gyf.barlibrary.ImmersionBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LoadingActivity : BaseActivity() {
    private var viewList: ArrayList<View>? = null
    private lateinit var loadingPager: BannerPager
    @SuppressLint("HandlerLeak")
    private val handler = ProtocolHandler(this)
    private lateinit var dotsLayout: LinearLayout
    private lateinit var firstLayout: RelativeLayout
    lateinit var noFirstLayout: LinearLayout
    private lateinit var loadImage: ImageView
    private val SPLASH_DISPLAY_LENGHT = 3000
    private var immersionBar: ImmersionBar? = null
    /**
     * Stays true until an advert image is shown; showErrorTip uses it to decide whether an error
     * should let start-up go on.
     */
    internal var waitingForAd = true
    /**
     * Holds the first advert's image URL as text once an advert arrives.
     */
    private var imgUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        viewList = ArrayList()
        // findView sends the advert request, so every later step waits for that reply or its
        // error.
        findView()
        refreshUser()


    }


    /**
     * Defaults to false, so the dialog is shown until consent has been stored under this key.
     */
    private val isAgreeProtocol: Boolean
        get() = SharedPrefUtils.getBoolean(this,
                "RallaLor_agree_protocol", false)

    /**
     * Defaults to true when the key has never been written.
     */
    private val isFirst: Boolean
        get() = SharedPrefUtils.getBoolean(this,
                "RallaLor_isFirst", true)


    override fun initData() {}

    /**
     * Leaves the splash screen. With a stored user it sets the global userId and opens the
     * WebSocket client. Next it either shows the dialog of type 1 with this screen's handler, or
     * goes to MainActivity and finishes, so back cannot return here.
     */
    fun checkNetwork() {
        val user = user
        if (null != user) {
            RallaLorApplication.userId = user.user_id
            WebSocketManager.createClient()
        }
        if (!isAgreeProtocol) {
            ProtocolDialog.showAgreementDialog(this, 1, handler, "欢迎使用邢台圈", privacyNotice, "取消", "同意")
        } else {
            gotoActivity(MainActivity::class.java)
            finish()
        }
    }

    fun startCountDown() {
        // Counts 4000 ms in 1000 ms ticks; SplashCountDownTimer writes the remaining whole seconds
        // to tv_time.
        val timer = SplashCountDownTimer(this, 4000, 1000)
        timer.start()
    }

    fun findView() {

        noFirstLayout = findViewById(R.id.ll_nofrist)
        loadImage = findViewById(R.id.iv_load)
        immersionBar = ImmersionBar.with(this)
        immersionBar!!.statusBarDarkFont(true)
        immersionBar!!.init()
        // The reply is handled by onDataReceived under "/index/getAdvertData", or by
        // toastModelMessage or showErrorTip on failure.
        ApiRequests.fetchAdvertDataAct(this,"App首屏广告")
    }

    /**
     * Empty body, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {}
    fun refreshUser() {
        val user = user
        if (null != user) {
            RallaLorApplication.userId = user.user_id
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (immersionBar != null) {
            immersionBar!!.destroy()
        }
    }

    public override fun onDataReceived(resp: String?, methodName: String?) {
        // Dispatches on the request path that produced the reply; paths not listed here are
        // ignored.
        when(methodName){
            "/index/getAdvertData"->{
                // The anonymous TypeToken subclass keeps the generic element type, which Gson
                // needs to build AdvertVo items.
                val listType: Type = object : TypeToken<java.util.ArrayList<AdvertVo?>?>() {}.getType()
                val list: java.util.ArrayList<AdvertVo>? = Gson().fromJson<java.util.ArrayList<AdvertVo>>(resp, listType)
                // Only list[0] is used; with three adverts, the other two are never shown. Setting
                // waitingForAd to false stops later errors from moving on while the 3000 ms timer
                // runs.
                if (list != null&&list.size>0){
                    imgUrl=list[0].img.toString()
                    GlideImageLoader2.loadImage(this,findViewById(R.id.iv_adv), list!![0].img,0)
                    waitingForAd=false
                    val timer = LoadingCountdownTimer(this, 3000, 1000)
                    timer.start()
                }else{
                    // A null or empty advert list moves on at once.
                    checkNetwork()
                }

            }
            "/index/getArticleList"-> {
                AppLog.errorTagged("RESPDATA",resp)
                val listType: Type = object : TypeToken<MessagePageVo?>() {}.getType()
                val vo = Gson().fromJson<MessagePageVo>(resp, listType)
                // A reply with an empty data list opens nothing.
                if (vo!=null&&vo.data!!.size>0){
                    gotoActivityWithData(HtmDetailsActivity::class.java,vo.data!!.get(0))
                }
            }

        }
    }

    /**
     * Decodes a raw resource as RGB_565, which takes 2 bytes per pixel instead of 4. `use` closes
     * the stream even when decoding throws.
     */
    fun readBitMap(context: Context, resId: Int): Bitmap {
        val opt = BitmapFactory.Options()
        opt.inPreferredConfig = Bitmap.Config.RGB_565
        opt.inPurgeable = true
        opt.inInputShareable = true
        // 获取资源图片
        val `is` = context.resources.openRawResource(resId)
        return `is`.use { BitmapFactory.decodeStream(it, null, opt) }
    }

    // A refused or failed advert request goes on as if there were no advert
    override fun toastModelMessage(model: BaseModel<*>?, resultMessage: String?) {
        if (resultMessage == "/index/getAdvertData") checkNetwork()
    }

    override fun showErrorTip(info: String?) {
        super.showErrorTip(info)
        // An error before any advert is shown continues start-up; after that it only shows the
        // tip.
        if (waitingForAd) checkNetwork()
    }

    /**
     * Body text of the agreement dialog; it names the three documents that handler codes 2 to 4
     * fetch.
     */
    private val privacyNotice: String
        private get() = "为了更好的保护您的权益，同时遵守相关监管要求。我们将通过《隐私协议》、《互联网信息服务安全评估》及《互联网信息服务安全承诺书》向您说明我们会如何收集、存储、保护和使用您的信息。"

    /**
     * Maps the codes sent through the handler to actions. 0 finishes the screen. 1 stores consent,
     * opens MainActivity and finishes. 2, 3 and 4 request the article with the matching title,
     * which onDataReceived then opens. Any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    private inner class ProtocolHandler internal constructor(private val activity: LoadingActivity) : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> activity.finish()
                1 -> {
                    // Stored before leaving, so isAgreeProtocol is true on the next launch and the
                    // dialog is skipped.
                    SharedPrefUtils.putBoolean(activity, "RallaLor_agree_protocol", true)
                    activity.gotoActivity(MainActivity::class.java)
                    activity.finish()
                }
                2 -> {
                    ApiRequests.fetchArticleList(activity,"隐私协议")
                }
                3 -> {
                    ApiRequests.fetchArticleList(activity,"安全评估")
                }
                4 -> {
                    ApiRequests.fetchArticleList(activity,"安全承诺书")
                }
            }
        }

    }
}
