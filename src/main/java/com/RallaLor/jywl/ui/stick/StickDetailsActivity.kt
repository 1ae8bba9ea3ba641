/*
 * Shows the detail screen for one post, with its text, pictures, video, comments and related hot
 * posts. On creation it loads the layout and restores share-library state, then initNetworkFilter
 * wires clicks, builds three lists (images, comments, hot posts) and requests the detail. Every
 * server answer comes back through onDataReceived, keyed by API path. A detail answer stores
 * mStickVo, fetches hot posts and page 1 of the comments, and binds the views. Collect and follow
 * answers re-fetch the detail, and saved comments reload page 1. The page counter is shared
 * between the footer click in onClick and the comment-list answer.
 */
package com.RallaLor.jywl.ui.stick

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.CommentAdapter
import com.RallaLor.jywl.adapter.ImageListAdapter2
import com.RallaLor.jywl.adapter.StickPostAdapter
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ComentPageVo
import com.RallaLor.jywl.obj.CommentVo
import com.RallaLor.jywl.obj.StickClassifyVo
import com.RallaLor.jywl.obj.StickVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.ui.mine.AuthorActivity
import com.RallaLor.jywl.ui.other.ReportActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.utils.KeyboardHelper
import com.RallaLor.jywl.utils.KeyboardUtils
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2
import com.RallaLor.jywl.widget.MyLinearLayoutManager2
import com.RallaLor.jywl.widget.ShareDialog
import com.RallaLor.jywl.widget.VideoPlayerJsBridge
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.ArrayList
import java.util.HashMap

/**
 * Uses itself as the click listener for every wired view and handles clicks in onClick by view id,
 * so a new clickable view needs both a setOnClickListener call and a branch there.
 */
class StickDetailsActivity : BaseActivity(), View.OnClickListener {

    var shareWXAction: ShareAction? = null
    var shareWXCAction: ShareAction? = null

    /**
     * Holds the last parsed /stick/detail answer and stays null until the first one arrives, so
     * the click branches that use it with !! expect the detail to have loaded first.
     */
    var mStickVo: StickVo? = null

    private var imgLayoutManager: MyLinearLayoutManager2? = null
    private var imgLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    var imgAdapter: ImageListAdapter2? = null

    var commentsAdapter: CommentAdapter? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Starts empty and is only handed to the comment adapter as initial content; later pages reach
     * the adapter through clear and addItems in onDataReceived.
     */
    private var list: ArrayList<CommentVo>? = null
    private var imgList: ArrayList<String>? = null

    /**
     * 热点信息
     */
    var hotAdapter: StickPostAdapter? = null
    private var hotmLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var hotlayoutManager: LinearLayoutManager? = null
    private var hotlist: ArrayList<StickVo>? = null

    /**
     * Empty until initData copies the "data" intent extra into it; every detail, collect and
     * comment request sends it.
     */
    private var stickId: String = ""
    /**
     * fromUserId and commentId are not assigned in this class; they are the target sent with
     * saveCommentReview when tv_send takes the reply branch, and commentId defaults to "0".
     */
    var fromUserId: String = ""
    var commentId: String = "0"
    /**
     * A 1-based index of the last comment page requested: a footer click raises it, an empty
     * answer for a later page lowers it again, and a new detail or a saved comment resets it to 1.
     */
    private var page = 1

    /**
     * Messages posted to this handler go to a DetailsMessageHandler that holds this activity; both
     * share buttons pass it to ShareDialog.show.
     */
    private val myHandler = Handler(DetailsMessageHandler(this))


    /**
     * Asks for write-storage permission through RxPermissions and passes the granted or denied
     * result to the observer.
     */
    fun requestStoragePermissionForShare() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(WeixinShareObserver(this@StickDetailsActivity))
    }

    fun requestStoragePermissionForDownload() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(WeixinCircleShareObserver(this@StickDetailsActivity))
    }

    /**
     * Must run after setContentView because each step looks views up by id, and after initData
     * because the last step sends stickId.
     */
    fun initNetworkFilter() {

        findViewById<TextView>(R.id.tv_title).text = ""
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_head).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_userName).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_hxsend).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_collect).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_share).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_follow).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_report).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_call).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_send).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_comments).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_shareBottom).setOnClickListener(this)

        // The image strip starts empty; bindStickData later replaces its items with the post's
        // pictures.
        imgList = ArrayList()
        imgLayoutManager = MyLinearLayoutManager2(this)
        findViewById<LRecyclerView>(R.id.lv_cmhv).setLayoutManager(imgLayoutManager)
        imgAdapter = ImageListAdapter2(this@StickDetailsActivity)
        imgAdapter!!.replaceItems(imgList)
        imgLRecyclerViewAdapter = LRecyclerViewAdapter(imgAdapter)
        findViewById<LRecyclerView>(R.id.lv_cmhv).adapter = imgLRecyclerViewAdapter
        imgLRecyclerViewAdapter!!.m()
        // Pull-to-refresh and load-more are off on all three lists, so each one shows only what
        // the adapters receive from onDataReceived.
        findViewById<LRecyclerView>(R.id.lv_cmhv).setPullRefreshEnabled(false)
        findViewById<LRecyclerView>(R.id.lv_cmhv).setLoadMoreEnabled(false)
        imgAdapter!!.setClickListener(DetailImageClickListener(this@StickDetailsActivity))



        // Comment list setup: a divider one dimension tall sits between rows, and clicks on rows
        // or their menus go to the two listeners attached below.
        list = ArrayList()
        layoutManager = MyLinearLayoutManager2(this)
        findViewById<LRecyclerView>(R.id.lv_list).setLayoutManager(layoutManager)
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)
        val divider = DividerDecoration.DividerBuilder(this@StickDetailsActivity).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build()
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(divider)
        commentsAdapter = CommentAdapter(this@StickDetailsActivity)
        commentsAdapter!!.replaceItems(list!!)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(commentsAdapter)
        findViewById<LRecyclerView>(R.id.lv_list).adapter = mLRecyclerViewAdapter
        mLRecyclerViewAdapter!!.m()
        findViewById<LRecyclerView>(R.id.lv_list).setPullRefreshEnabled(false)
        findViewById<LRecyclerView>(R.id.lv_list).setLoadMoreEnabled(false)
        commentsAdapter!!.setClickListener(ReplyClickListener(this@StickDetailsActivity))
        commentsAdapter!!.setMenuListener(CommentItemClickListener(this@StickDetailsActivity))

        // Registers a listener for the soft keyboard appearing and disappearing; what it does with
        // the reply panel is in ReplyPanelListener.
        KeyboardHelper.setKeyboardListener(this, ReplyPanelListener(this@StickDetailsActivity))


        // Hot-post list setup, built the same way as the comment list but with a plain
        // LinearLayoutManager.
        hotlist = ArrayList()
        hotlayoutManager = LinearLayoutManager(this)
        findViewById<LRecyclerView>(R.id.lv_hotlist).setLayoutManager(hotlayoutManager)
        findViewById<LRecyclerView>(R.id.lv_hotlist).setRefreshProgressStyle(22)
        val divider2 = DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build()
        findViewById<LRecyclerView>(R.id.lv_hotlist).addItemDecoration(divider2)
        hotAdapter = StickPostAdapter(this)
        hotAdapter!!.replaceItems(hotlist)
        hotmLRecyclerViewAdapter = LRecyclerViewAdapter(hotAdapter)
        findViewById<LRecyclerView>(R.id.lv_hotlist).adapter = hotmLRecyclerViewAdapter
        hotmLRecyclerViewAdapter!!.m()
        findViewById<LRecyclerView>(R.id.lv_hotlist).setPullRefreshEnabled(false)
        findViewById<LRecyclerView>(R.id.lv_hotlist).setLoadMoreEnabled(false)
        hotAdapter!!.setClickListener(DetailItemClickListener(this@StickDetailsActivity))

        // Sent last, after every adapter exists, because the answers to it and to the requests it
        // sets off dereference those adapters with !!.
        ApiRequests.fetchStickDetail(this, stickId)
    }

    // 切换屏幕方向
    fun toggleOrientation() {
        // Reads the current orientation and requests the other one; any value other than portrait,
        // including undefined, falls to the else branch and requests portrait.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            AppLog.infoTagged("", "")
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            AppLog.infoTagged("", "")
        }
    }

    // 判断是否安装微信
    fun isWeixinInstalled(): Boolean {
        // Scans every installed package returned with no flags and compares each name with one
        // fixed package name; it returns true on the first exact match and false when the list is
        // null or nothing matches.
        val packageManager = packageManager
        val pinfo = packageManager.getInstalledPackages(0)
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        // Runs for every click before dispatch, so any button also closes the soft keyboard.
        hideKeyboard(v)

        // Assumes a non-null view, which holds for clicks delivered by Android.
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
                hideKeyboard(v)
            }
            R.id.ll_collect -> {
                // The "/user/saveCollect" answer re-fetches the detail, so the collect button's
                // selected state is redrawn from the server's is_collect.
                ApiRequests.saveCollect(this, stickId, "1")
            }
            R.id.ll_share -> {
                ShareDialog.show(this, myHandler)
            }
            R.id.tv_follow -> {
                // Like collecting, the follow answer triggers a detail reload, and bindStickData
                // updates the follow label from is_follow.
                ApiRequests.saveFollow(this, mStickVo!!.user_id!!)
            }
            R.id.iv_head, R.id.tv_userName//用户主页
            -> gotoActivityWithData(AuthorActivity::class.java, mStickVo!!.user_id)
            R.id.ll_call//电话
            -> {
                // An empty contact phone only shows a toast; a logged-in user gets the call
                // recorded on the server before the call permission is requested; anyone else is
                // sent to login.
                if (TextUtils.isEmpty(mStickVo!!.contact_phone)) {
                    showToast("")
                } else {
                    if (getUser() != null) {
                        ApiRequests.callMobile(this@StickDetailsActivity, stickId, "")
                        requestCallPermission(mStickVo!!.contact_phone)
                    } else {
                        gotoActivity(LoginActivity::class.java)
                    }
                }

            }
            R.id.ll_hxsend//聊天
            -> {
                if (getUser() != null) {
                    // Needs both mStickVo and its user, so this works only after the detail has
                    // been bound.
                    gotoChat(mStickVo!!.user_id, mStickVo!!.user!!.avatar, mStickVo!!.user!!.user_name)
                } else {
                    gotoActivity(LoginActivity::class.java)
                }
            }
            R.id.ll_comments//聚焦光标
            -> {
                // Opens the keyboard on the comment box and then makes the box focusable and
                // focused so typed text lands there.
                KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.et_txt), this)
                findViewById<EditText>(R.id.et_txt).isFocusable = true
                findViewById<EditText>(R.id.et_txt).isFocusableInTouchMode = true
                findViewById<EditText>(R.id.et_txt).requestFocus()
            }
            R.id.tv_send -> {
                // An empty comment box makes send do nothing, so no request goes out.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_txt).text)) {
                    return
                }
                // The label of the send button picks the request: one text sends a reply using
                // fromUserId and commentId, and any other text posts a top-level comment on
                // stickId.
                if ("" == findViewById<TextView>(R.id.tv_send).text.toString()) {
                    ApiRequests.saveCommentReview(this@StickDetailsActivity, fromUserId, findViewById<EditText>(R.id.et_txt).text.toString(), commentId)
                } else {
                    ApiRequests.saveComment(this@StickDetailsActivity, stickId, findViewById<EditText>(R.id.et_txt).text.toString(), "1")
                }
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_txt), this)
            }
            R.id.tv_footer -> {
                // Asks for the next page; if it comes back empty the answer lowers page again, so
                // a page 2 with no page 3 goes 2 to 3 and back to 2.
                page++
                ApiRequests.fetchCommentList(this@StickDetailsActivity, stickId, page.toString(), "1")
            }
            R.id.ll_report//举报
            -> if (getUser() != null) {
                // Builds the report arguments from a fixed type "1" and the post id, which needs
                // mStickVo to be loaded.
                val params = HashMap<String, String>()
                params["type"] = "1"
                params[""] = mStickVo!!.id!!
                gotoActivityWithData(ReportActivity::class.java, params)
            } else {
                gotoActivity(LoginActivity::class.java)
            }
            R.id.ll_shareBottom -> ShareDialog.show(this@StickDetailsActivity, myHandler)
        }
    }

    /**
     * Shows a toast when a share ends in success, failure or cancel, and logs the error message on
     * failure; onStart does nothing.
     */
    internal var umShareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {

        }

        override fun onResult(platform: SHARE_MEDIA) {
            Toast.makeText(this@StickDetailsActivity, "", Toast.LENGTH_SHORT).show()

        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            Toast.makeText(this@StickDetailsActivity, "", Toast.LENGTH_SHORT).show()
            if (t != null) {
                AppLog.infoTagged("", t.message.toString())
            }
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            Toast.makeText(this@StickDetailsActivity, "", Toast.LENGTH_SHORT).show()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_invitationdetails)
        // Passes the saved state to UMShareAPI along with a listener whose callbacks all do
        // nothing.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {}

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {}

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {

            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
        })

        // Passes the same value as both flags and mask, so exactly that flag is switched on for
        // the window.
        window.setFlags(16777216, 16777216)

        // Called after setContentView because it looks views up by id.
        initNetworkFilter()

    }

    override fun onDestroy() {
        // Releases the share API and then runs the player library's static call before the
        // activity is torn down.
        UMShareAPI.get(this).release()
        Jzvd.D()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.D()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the share API's state into the bundle that onCreate later passes back to
        // fetchAuthResultWithBundle.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    override fun initData() {
        // Supplies the post id that initNetworkFilter and every later request send.
        stickId = intent.getStringExtra("data")
    }

    /**
     * Dispatches each answer by its API path; paths not listed here are ignored.
     */
    override fun onDataReceived(result: String?, apiPath: String?) {
        when (apiPath) {
            "/stick/detail" -> {
                // The order matters: parse the post, request hot posts of the same cate_pid, bind
                // the views, then reset page to 1 so the comment answer clears the old list.
                mStickVo = Gson().fromJson(result, StickVo::class.java)
                ApiRequests.fetchStickListHot(this, "1", mStickVo!!.cate_pid!!.toString())
                bindStickData(mStickVo!!)
                page = 1
                ApiRequests.fetchCommentList(this@StickDetailsActivity, stickId, page.toString(), "1")
            }

            "/Comment/getCommentList" -> {
                // Page 1 replaces the list and later pages append; an empty answer for page 1
                // still clears, because the clear comes before the emptiness check.
                val vo = Gson().fromJson(result, ComentPageVo::class.java)
                if (page == 1) {
                    this.commentsAdapter!!.clear()
                }
                if (vo.data != null && vo.data!!.isNotEmpty()) {
                    this.commentsAdapter!!.addItems(vo.data)
                } else {
                    if (page != 1) {
                        page -= 1
                    }
                }
                findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(vo.data?.size ?: 0)
                mLRecyclerViewAdapter!!.notifyDataSetChanged()
                run {
                    // For page 1 with no comments, hides the footer and shows the empty-state
                    // view, then leaves the run block early; any other case shows the footer
                    // again.
                    if (page == 1 && (vo.data?.size ?: 0) == 0) {
                        findViewById<LinearLayout>(R.id.layout_footer).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_novalue).visibility = View.VISIBLE
                        return@run
                    }
                    findViewById<LinearLayout>(R.id.layout_footer).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_novalue).visibility = View.GONE
                }
                // Stops paging at the last page: with last_page 3, reaching page 3 removes the
                // footer's click listener, and any other page keeps the footer clickable.
                if (page == vo.last_page) {
                    findViewById<TextView>(R.id.tv_footer).text = ""
                    findViewById<TextView>(R.id.tv_footer).setOnClickListener(null)
                } else {
                    findViewById<TextView>(R.id.tv_footer).setOnClickListener(this)
                    findViewById<TextView>(R.id.tv_footer).text = ""
                }
            }
            "/user/saveCollect" ->
                ApiRequests.fetchStickDetail(this@StickDetailsActivity, stickId)
            "/user/saveFollow" ->
                ApiRequests.fetchStickDetail(this@StickDetailsActivity, stickId)

            "/stick/getList" -> {
                // Expects a non-null data wrapper, and only a non-empty inner list is added after
                // the clear.
                val hotData = Gson().fromJson(result, StickClassifyVo::class.java)
                // Each detail reload asks for the hot posts again, so the old ones go first.
                this.hotAdapter!!.clear()
                if (hotData.data!!.data != null && hotData.data!!.data!!.isNotEmpty()) {
                    this.hotAdapter!!.addItems(hotData.data!!.data!!)
                }
                findViewById<LRecyclerView>(R.id.lv_hotlist).refreshComplete(hotData.data!!.data?.size ?: 0)
                hotmLRecyclerViewAdapter!!.notifyDataSetChanged()
            }
            "/user/saveComment" -> {
                // After a new comment, clears the input and reloads page 1, which replaces the
                // whole list so the new comment shows in server order.
                showToast("")
                findViewById<EditText>(R.id.et_txt).setText("")
                page = 1
                ApiRequests.fetchCommentList(this@StickDetailsActivity, stickId, page.toString(), "1")
            }
            "/user/saveCommentReview" -> {
                // A reply is handled the same way: clear the input and reload page 1 from the
                // start.
                showToast("")
                findViewById<EditText>(R.id.et_txt).setText("")
                page = 1
                ApiRequests.fetchCommentList(this@StickDetailsActivity, stickId, page.toString(), "1")
            }
        }

    }


    /**
     * Fills the whole header from one post and also configures the WebView; since it runs on every
     * detail answer, collect and follow reloads set the WebView up and load its content again.
     */
    fun bindStickData(mStickVo: StickVo) {

        // The avatar and user name come from mStickVo.user, which must be non-null here.
        GlideImageLoader2.loadImage(this, findViewById<ImageView>(R.id.iv_head), mStickVo.user!!.avatar, R.mipmap.none_image)     //头像
        imgAdapter!!.replaceItems(mStickVo.img)     // the post's pictures in the lv_cmhv strip
        findViewById<TextView>(R.id.tv_userName).text = mStickVo.user!!.user_name     //用户名
        findViewById<TextView>(R.id.tv_stickTitle).setText(mStickVo.title)
        findViewById<TextView>(R.id.tv_date).text = "" + mStickVo.time
        // Only is_collect equal to 0 leaves the collect button unselected; any other value selects
        // it.
        if (mStickVo.is_collect == 0) {
            findViewById<LinearLayout>(R.id.ll_collect).isSelected = false  //收藏
        } else {
            findViewById<LinearLayout>(R.id.ll_collect).isSelected = true  //收藏
        }
        // Shows the call button only when cate_pid is neither "2" nor "8" and a contact phone
        // exists; otherwise it is hidden.
        if (!mStickVo.cate_pid.equals("2") && !mStickVo.cate_pid.equals("8") && !TextUtils.isEmpty(mStickVo.contact_phone)) {
            findViewById<LinearLayout>(R.id.ll_call).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_call).visibility = View.GONE
        }

        // An empty video field hides the player block; otherwise the player gets the video
        // address.
        if (TextUtils.isEmpty(mStickVo.video)) { // 非视频帖子
            findViewById<RelativeLayout>(R.id.ll_video).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.ll_video).visibility = View.VISIBLE
            findViewById<JzvdStd>(R.id.jzVideo).a(mStickVo.video, "", 0)
        }

        // stick_from equal to "0" picks the first prefix and any other value picks the second;
        // initText then colors the prefix and from_content.
        var txt1 = ""
        if (mStickVo.stick_from.equals("0")) {
            txt1 = ""
        } else {
            txt1 = ""
        }
        initText(txt1, mStickVo.from_content, findViewById<TextView>(R.id.tv_from))     //来源

        findViewById<TextView>(R.id.tv_stick_remark).text = mStickVo.stick_remark     //文字描述
        findViewById<WebView>(R.id.webViews).setHorizontalScrollBarEnabled(false)
        findViewById<WebView>(R.id.webViews).setVerticalScrollBarEnabled(false)
        val settings = findViewById<WebView>(R.id.webViews).settings
        // JavaScript must be on for the page to reach the VideoPlayerJsBridge exposed below as
        // "injectedObject".
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        // Uses the dp_10 dimension resolved to pixels and cut to an integer as the default font
        // size.
        settings.defaultFontSize = resources.getDimension(R.dimen.dp_10).toInt()
        findViewById<WebView>(R.id.webViews).addJavascriptInterface(VideoPlayerJsBridge(this@StickDetailsActivity), "injectedObject")
        // Wide viewport together with overview mode lets the page lay out at full width and then
        // scale down to fit the view.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        settings.savePassword = true
        settings.saveFormData = true
        findViewById<WebView>(R.id.webViews).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webViews).settings.pluginState = WebSettings.PluginState.ON
        settings.setSupportMultipleWindows(true)

        // Page navigation goes through DetailWebViewClient, and full-screen video goes through
        // MyWebChromeClient below.
        findViewById<WebView>(R.id.webViews).webViewClient = DetailWebViewClient()
        findViewById<WebView>(R.id.webViews).webChromeClient = MyWebChromeClient()


        run {
            val contents = mStickVo.content!!
            // Rewrites the tags so pictures shrink to the view width with their height kept in
            // proportion, and videos fill the width and start on their own; content must be
            // non-null.
            val content = contents.replace("<img", "<img style='max-width:100%;height:auto;'", ignoreCase = false)
                    .replace("<video",
                            "<video style='width:100%;height:auto;'"
                                    + "autoplay=\"autoplay\"", ignoreCase = false)
                    .replace("", "<p style=\"font-size:45px\"", ignoreCase = false)
            // Loads the rewritten HTML as a UTF-8 string with no base URL, so only absolute
            // addresses inside it resolve.
            findViewById<WebView>(R.id.webViews).loadDataWithBaseURL(null, content, "text/html", "utf-8", null)

        }

        // Long presses on the WebView go to ImageLongClickListener with this activity.
        findViewById<WebView>(R.id.webViews).setOnLongClickListener(ImageLongClickListener(this@StickDetailsActivity))

        // Only is_follow equal to 0 selects the first label; any other value selects the second.
        if (mStickVo.is_follow == 0)
            findViewById<TextView>(R.id.tv_follow).setText("")
        else
            findViewById<TextView>(R.id.tv_follow).setText("")
    }


    /**
     * Joins txt1 and txt2, which must be non-null, and colors the two parts with separate spans
     * split at txt1.length - 1. With a 4-character txt1, the first span covers indices 0 to 2 and
     * the second covers index 3 to the end, so txt1's last character takes the second color.
     */
    fun initText(txt1: String, txt2: String?, tv: TextView) {
        val headerTxt = txt1 + txt2!!
        val builder = SpannableStringBuilder(headerTxt)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("")), 0, txt1.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("")), txt1.length - 1, headerTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = builder
    }

    /**
     * Swaps the WebView for a full-screen container while a page video plays full screen, and
     * swaps back when it ends.
     */
    private inner class MyWebChromeClient : WebChromeClient() {
        /**
         * Set in onShowCustomView, so reading it before any video has gone full screen throws.
         */
        lateinit var mCallback: WebChromeClient.CustomViewCallback

        /* 点击帖子、视频帖详情页面播放视频*/
        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            AppLog.infoTagged("", "onShowCustomView")
            // Hides the page and puts the player's view into the container, and keeps the callback
            // so the full-screen session can be ended later.
            findViewById<WebView>(R.id.webViews).visibility = View.GONE
            findViewById<FrameLayout>(R.id.flVideoContainer).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.flVideoContainer).addView(view)
            this.mCallback = callback // 保存回调
            super.onShowCustomView(view, callback)
        }

        /* 隐藏视频*/
        override fun onHideCustomView() {
            AppLog.infoTagged("", "onHideCustomView")
            // Shows the page again and empties the container, which drops the player view that
            // onShowCustomView added.
            findViewById<WebView>(R.id.webViews).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.flVideoContainer).visibility = View.GONE
            findViewById<FrameLayout>(R.id.flVideoContainer).removeAllViews()
            super.onHideCustomView()
        }
    }
}
