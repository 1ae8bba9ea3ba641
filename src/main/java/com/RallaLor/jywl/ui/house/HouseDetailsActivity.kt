/*
 * Shows one house listing, fetched by the id from the intent extra "data", with its image banner,
 * optional video, room list, recommended listings and paged comments. initData sends the detail
 * request, and onDataReceived routes each response by its URL path. The detail response then
 * triggers the recommendation request and the first comment page request. Composing a comment
 * depends on commentId, fromUserId and the send button's label: tapping a comment switches to
 * reply mode, and hiding the keyboard switches back. Collect and follow actions re-fetch the
 * detail, so the toggled state is redrawn from the server's answer.
 */
package com.RallaLor.jywl.ui.house

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.CommentAdapter
import com.RallaLor.jywl.adapter.HouseAdapter
import com.RallaLor.jywl.adapter.RoomAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ComentPageVo
import com.RallaLor.jywl.obj.CommentVo
import com.RallaLor.jywl.obj.HousePageVo
import com.RallaLor.jywl.obj.HouseVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.ui.mine.AuthorActivity
import com.RallaLor.jywl.ui.other.ReportActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.utils.KeyboardHelper
import com.RallaLor.jywl.utils.KeyboardUtils
import com.RallaLor.jywl.utils.SpaceItemDecoration
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2
import com.RallaLor.jywl.widget.LoadingDialog
import com.RallaLor.jywl.widget.MyLinearLayoutManager2
import com.RallaLor.jywl.widget.ShareDialog
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.ArrayList
import java.util.HashMap

/**
 * Screen controller that is also the click listener for every view wired in initNetworkFilter;
 * onClick dispatches on the view id.
 */
class HouseDetailsActivity() : BaseActivity(), View.OnClickListener {
    internal var roomAdapter: RoomAdapter? = null
    internal var houseAdapter: HouseAdapter? = null
    internal var shareAction: ShareAction? = null
    internal var shareWXCircleAction: ShareAction? = null
    private var recommendLRecyclerAdapter: LRecyclerViewAdapter? = null
    private var recommendLayoutManager: LinearLayoutManager? = null
    private var recommendList: ArrayList<HouseVo>? = null
    internal var houseVo: HouseVo? = null
    internal var commentAdapter: CommentAdapter? = null
    private var commentLRecyclerAdapter: LRecyclerViewAdapter? = null
    private var commentLayoutManager: MyLinearLayoutManager2? = null
    private var commentList: ArrayList<CommentVo>? = null
    /**
     * Id of the shown house, set in initData and sent with every detail, comment, collect and call
     * request.
     */
    private var houseId: String = ""
    /**
     * Comment being replied to; set by tapping a comment and reset to empty when the keyboard
     * hides.
     */
    internal var commentId: String = ""
    /**
     * Author of the comment being replied to; "0" outside reply mode, matching the reset in the
     * keyboard listener.
     */
    internal var fromUserId = "0"
    /**
     * One-based comment page last requested; reset to 1 before every first-page request so the
     * response replaces rather than appends.
     */
    private var currentPage: Int = 1
    /**
     * Handed to ShareDialog.show when the bottom share entry is clicked.
     */
    private val handler = Handler(MessageHandlerCallback(this))

    /**
     * Reads houseId, commentId, fromUserId and currentPage in that order, so a parcel must be
     * written in the same order; each readString result is asserted non-null and throws if absent.
     */
    constructor(parcel: Parcel) : this() {
        houseId = parcel.readString()!!
        commentId = parcel.readString()!!
        fromUserId = parcel.readString()!!
        currentPage = parcel.readInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initNetworkFilter, because that method looks up every view
        // by id.
        setContentView(R.layout.act_housedetails)
        initNetworkFilter()
    }

    override fun onDestroy() {
        // Releases the share API before the superclass teardown.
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
        // Forwards saved state to the share API after the activity has written its own.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    override fun initData() {
        // The "data" extra is asserted non-null, so starting this screen without it throws here.
        houseId = intent.getStringExtra("data")!!
        ApiRequests.fetchHouseDetail(this, houseId)
    }

    /**
     * Wires click listeners and builds three lists: a horizontal room list, the recommendation
     * list and the comment list. Pull-to-refresh and load-more are disabled on both
     * LRecyclerViews; comments are paged instead through the tv_footer click.
     */
    fun initNetworkFilter() {
        findViewById<TextView>(R.id.tv_title).text = "详情"
        findViewById<View>(R.id.ll_back).setOnClickListener(this)
        findViewById<View>(R.id.iv_head).setOnClickListener(this)
        findViewById<View>(R.id.tv_userName).setOnClickListener(this)
        findViewById<View>(R.id.ll_hxsend).setOnClickListener(this)
        findViewById<View>(R.id.ll_shareBottom).setOnClickListener(this)
        findViewById<View>(R.id.tv_details).setOnClickListener(this)
        findViewById<View>(R.id.ll_collect).setOnClickListener(this)
        findViewById<View>(R.id.tv_follow).setOnClickListener(this)
        findViewById<View>(R.id.ll_report).setOnClickListener(this)
        findViewById<View>(R.id.ll_call).setOnClickListener(this)
        findViewById<View>(R.id.ll_comments).setOnClickListener(this)
        findViewById<View>(R.id.tv_send).setOnClickListener(this)
        findViewById<View>(R.id.tv_pic).setOnClickListener(this)
        findViewById<View>(R.id.tv_video).setOnClickListener(this)
        // Spacing for SpaceItemDecoration: the same value for right, top and bottom, with no left
        // key set.
        val map: HashMap<String, Int> = HashMap()
        map.put("right_decoration", 10)
        map.put("top_decoration", 10)
        map.put("bottom_decoration", 10)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        findViewById<RecyclerView>(R.id.lv_room).addItemDecoration(SpaceItemDecoration(map))
        findViewById<RecyclerView>(R.id.lv_room).layoutManager = linearLayoutManager
        roomAdapter = RoomAdapter(this)
        findViewById<RecyclerView>(R.id.lv_room).adapter = roomAdapter
        roomAdapter!!.setClickListener(RoomItemClickListener(this))

        // Empty list handed to the adapter at setup; real items arrive later through clear and
        // addItems in onDataReceived.
        recommendList = ArrayList()
        val decoration = DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build()
        recommendLayoutManager = MyLinearLayoutManager2(this)
        // The same view is cast to RecyclerView to set its layout manager and then looked up as
        // LRecyclerView for its own settings.
        val recommendCVHouseList = findViewById<View>(R.id.lv_recommend) as RecyclerView
        recommendCVHouseList.layoutManager = recommendLayoutManager
        findViewById<LRecyclerView>(R.id.lv_recommend).setRefreshProgressStyle(22)
        houseAdapter = HouseAdapter(this)
        houseAdapter!!.replaceItems(recommendList!!)
        recommendLRecyclerAdapter = LRecyclerViewAdapter(houseAdapter)
        findViewById<LRecyclerView>(R.id.lv_recommend).addItemDecoration(decoration)
        findViewById<LRecyclerView>(R.id.lv_recommend).setAdapter(recommendLRecyclerAdapter)
        findViewById<LRecyclerView>(R.id.lv_recommend).setPullRefreshEnabled(false)
        findViewById<LRecyclerView>(R.id.lv_recommend).setLoadMoreEnabled(false)
        houseAdapter!!.setClickListener(HouseItemClickListener(this))

        commentList = ArrayList()
        commentLayoutManager = MyLinearLayoutManager2(this)
        val commenLrecyclerView = findViewById<View>(R.id.lv_list) as RecyclerView
        commenLrecyclerView.layoutManager = commentLayoutManager
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)
        val commentDecoration = DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build()
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(commentDecoration)
        commentAdapter = CommentAdapter(this)
        commentAdapter!!.replaceItems(commentList!!)
        commentLRecyclerAdapter = LRecyclerViewAdapter(commentAdapter)
        findViewById<LRecyclerView>(R.id.lv_list).adapter = commentLRecyclerAdapter
        commentLRecyclerAdapter!!.m()
        findViewById<LRecyclerView>(R.id.lv_list).setPullRefreshEnabled(false)
        findViewById<LRecyclerView>(R.id.lv_list).setLoadMoreEnabled(false)
        // Tapping a comment enters reply mode: it stores the comment's id and author, focuses the
        // input and sets the send label to "回复", which the tv_send branch of onClick checks to
        // pick the reply endpoint.
        commentAdapter!!.setClickListener { view, position ->
            val commentVo = commentAdapter!!.items[position]
            commentId = commentVo.id
            fromUserId = commentVo.user_id
            KeyboardUtils.showSoftInput(findViewById(R.id.et_txt), this)
            findViewById<View>(R.id.et_txt).setFocusable(true)
            findViewById<View>(R.id.et_txt).setFocusableInTouchMode(true)
            findViewById<View>(R.id.et_txt).requestFocus()
            findViewById<TextView>(R.id.tv_send).setText("回复")
            // Clears the input so a reply does not carry over an earlier draft.
            findViewById<EditText>(R.id.et_txt).setText("")
        }
        commentAdapter!!.setMenuListener(ReviewClickListener(this))
        // When the keyboard hides, the screen returns to new-comment mode, so reply mode lasts
        // only while the keyboard is open.
        KeyboardHelper.setKeyboardListener(this, object : KeyboardHelper.OnKeyboardToggleListener {
            override fun onKeyboardStateChanged(keyboardShow: Boolean, visibleHeight: Int) {
                if (!keyboardShow) {
                    commentId = ""
                    fromUserId = "0"
                    findViewById<TextView>(R.id.tv_send).setText("发送")
                    findViewById<EditText>(R.id.et_txt).setText("")
                }
            }
        })

    }

    /**
     * Routes each response by its path. Collect and follow results re-fetch the detail; the detail
     * result starts the recommendation and comment requests; comment-save results reload the first
     * comment page.
     */
    override fun onDataReceived(data: String?, url: String?) {
        // Paths that are not listed here are ignored.
        when (url) {
            "/user/saveCollect" -> ApiRequests.fetchHouseDetail(this, houseId)
            "/house/detail" -> {
                // The banner is set up only when the image list has at least one entry.
                houseVo = Gson().fromJson(data, HouseVo::class.java)
                if(houseVo!!.img!!.size>0){
                    setBanner(houseVo!!.img!!)
                }

                // Requests listings of the same type as this house to fill the recommendation
                // list.
                ApiRequests.fetchHouseList(this, houseVo!!.type!!, "", "", "", "", "", "0", "price", "", "1", "")
                showHouseDetail(houseVo!!)
                // Resets to the first page before the comment request, so the response replaces
                // any comments already shown.
                currentPage = 1
                ApiRequests.fetchCommentList(this, houseId, currentPage.toString(), "2")
            }
            "/user/saveFollow" -> ApiRequests.fetchHouseDetail(this, houseId)
            "/house/getList" -> {
                val housePageVo = Gson().fromJson(data, HousePageVo::class.java)
                // Recommendations are replaced as a whole on each response; a null data field
                // leaves the list empty.
                houseAdapter!!.clear()
                if (housePageVo.data != null) {
                    houseAdapter!!.addItems(housePageVo.data!!)
                }
                recommendLRecyclerAdapter!!.notifyDataSetChanged()
            }
            "/Comment/getCommentList" -> {
                val comentPageVo = Gson().fromJson(data, ComentPageVo::class.java)
                // Page 1 replaces the list; later pages append to it.
                if (currentPage == 1) {
                    commentAdapter!!.clear()
                }
                if (comentPageVo.data != null && comentPageVo.data!!.size > 0) {
                    commentAdapter!!.addItems(comentPageVo.data!!)
                } else {
                    // An empty later page steps the counter back, so the next footer tap asks for
                    // the same page number again. Example: page 3 comes back empty, currentPage
                    // returns to 2, and the next tap requests 3 again.
                    if (currentPage != 1) {
                        currentPage--
                    }
                }
                // Reports the number of received items, or 0 when data is null.
                findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(comentPageVo.data?.size ?: 0)
                commentLRecyclerAdapter!!.notifyDataSetChanged()
                // The empty placeholder appears only when the first page is empty; any other case
                // shows the footer.
                if (currentPage == 1 && (comentPageVo.data?.size ?: 0) == 0) {
                    findViewById<LinearLayout>(R.id.layout_footer).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_novalue).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.layout_footer).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_novalue).visibility = View.GONE
                }
                // The footer stays clickable with "查看更多" until currentPage equals last_page.
                // Example: last_page 3 and currentPage 3 gives "已全部加载" and removes the listener. A
                // missing last_page keeps the footer clickable.
                val lastPage = comentPageVo.last_page
                if (lastPage == null || currentPage != lastPage) {
                    findViewById<View>(R.id.tv_footer).setOnClickListener(this)
                    findViewById<TextView>(R.id.tv_footer).text = "查看更多"
                } else {
                    findViewById<TextView>(R.id.tv_footer).text = "已全部加载"
                    findViewById<View>(R.id.tv_footer).setOnClickListener(null)
                }
            }
            "/user/saveComment" -> {
                // After a new comment is saved, the input is cleared and the first page is
                // reloaded.
                showToast("评论成功，等待审核")
                findViewById<EditText>(R.id.et_txt).setText("")
                currentPage = 1
                ApiRequests.fetchCommentList(this, houseId, currentPage.toString(), "2")
            }
            "/user/saveCommentReview" -> {
                // Same handling as a new comment: clear the input and reload page 1.
                showToast("评论成功，等待审核")
                findViewById<EditText>(R.id.et_txt).setText("")
                currentPage = 1
                ApiRequests.fetchCommentList(this, houseId, currentPage.toString(), "2")
            }
        }
    }
    /**
     * display data
     */
    fun showHouseDetail(mHouseVo: HouseVo) {
        // Type "1" hides the publisher block. Every other type, including a null type, shows the
        // avatar, the name and the publish time.
        if (!mHouseVo.type.equals("1")) {
            GlideImageLoader2.loadImage(this, findViewById<View>(R.id.iv_head) as ImageView, mHouseVo.avatar, R.mipmap.none_image)
            findViewById<View>(R.id.ll_user).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_userName).text = mHouseVo.user_name
            findViewById<TextView>(R.id.tv_date).text = mHouseVo.time + "发布"
        } else {
            findViewById<View>(R.id.tv_userName).visibility = View.GONE
            findViewById<View>(R.id.tv_date).visibility = View.GONE
            findViewById<View>(R.id.ll_user).visibility = View.GONE
        }
        // Any non-zero is_collect marks the collect entry as selected; zero clears it.
        if (mHouseVo.is_collect != 0) {
            findViewById<View>(R.id.ll_collect).isSelected = true
        } else {
            findViewById<View>(R.id.ll_collect).isSelected = false
        }
        if (mHouseVo.is_follow != 0) {
            findViewById<TextView>(R.id.tv_follow).text = "已关注"
        } else {
            findViewById<TextView>(R.id.tv_follow).text = "+关注"
        }
        findViewById<TextView>(R.id.tv_name).text = mHouseVo.title
        // Type "1" shows a per-square-metre price and the property name. Type "2" shows a monthly
        // price and the position name. Any other type shows the total price in 万, the unit price
        // in tv_ways, and hides the status while keeping its space (INVISIBLE rather than GONE).
        if ("1" == mHouseVo.type) {
            findViewById<TextView>(R.id.tv_txt1).text = "物业："
            findViewById<TextView>(R.id.tv_option_name5).text = "层高"
            findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_status).text = mHouseVo.sale_id_name
            findViewById<TextView>(R.id.tv_price).text = mHouseVo.price + "元/平米"
            findViewById<TextView>(R.id.tv_option4).text = mHouseVo.property_name
        } else if ("2" == mHouseVo.type) {
            findViewById<TextView>(R.id.tv_txt1).text = "朝向："
            findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_status).text = mHouseVo.mode_id_name
            findViewById<TextView>(R.id.tv_price).text = mHouseVo.price + "元/月"
            findViewById<TextView>(R.id.tv_option4).text = mHouseVo.position_id_name
        } else {
            findViewById<TextView>(R.id.tv_txt1).text = "朝向："
            findViewById<TextView>(R.id.tv_price).text = mHouseVo.total_price + "万"
            findViewById<TextView>(R.id.tv_ways).text = mHouseVo.price + "元/㎡"
            findViewById<TextView>(R.id.tv_status).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_option4).text = mHouseVo.position_id_name
        }
        // The video section appears only when the video URL is non-empty, and it opens with the
        // picture tab selected.
        if (TextUtils.isEmpty(mHouseVo.video)) {
            findViewById<View>(R.id.ll_selectVideo).visibility = View.GONE
        } else {
            findViewById<View>(R.id.ll_selectVideo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_pic).setSelected(true)
            findViewById<TextView>(R.id.tv_video).setSelected(false)
            findViewById<JzvdStd>(R.id.jzVideo).a(mHouseVo.video, "", Jzvd.w)
        }
        // Rooms are replaced only when the list is non-null; otherwise the previous items stay.
        if (mHouseVo.room != null) {
            roomAdapter!!.replaceItems(mHouseVo.room)
            roomAdapter!!.notifyDataSetChanged()
        }


        // The web view is configured and loaded only when content_url is present.
        if (mHouseVo.content_url != null) {
            (findViewById<View>(R.id.webView) as WebView).settings.setUseWideViewPort(true)
            (findViewById<View>(R.id.webView) as WebView).settings.setLoadWithOverviewMode(true)
            findViewById<WebView>(R.id.webView).loadUrl(mHouseVo.content_url)
        }
        // Only types "1", "2" and "3" set the details label; other types leave its text unchanged.
        if ("1" == mHouseVo.type) {
            findViewById<TextView>(R.id.tv_details).text = "点击查看新房详情"
        } else if ("2" == mHouseVo.type) {
            findViewById<TextView>(R.id.tv_details).text = "点击查看租房详情"
        } else if ("3" == mHouseVo.type) {
            findViewById<TextView>(R.id.tv_details).text = "点击查看二手房详情"
        }
        // Type "1" reads the room label from room_name; other types read it from room_id_name.
        if ("1" == mHouseVo.type) {
            findViewById<TextView>(R.id.tv_option1).text = mHouseVo.room_name
        } else {
            findViewById<TextView>(R.id.tv_option1).text = mHouseVo.room_id_name
        }
        findViewById<TextView>(R.id.tv_option2).text = mHouseVo.fit_id_name
        findViewById<TextView>(R.id.tv_option3).text = mHouseVo.area + "㎡"
        findViewById<TextView>(R.id.tv_option5).text = mHouseVo.floor
        findViewById<TextView>(R.id.tv_option6).text = mHouseVo.type_id_name
        // Joins floor_name with the city name and address in parentheses into one location label.
        findViewById<TextView>(R.id.tv_option7).text = mHouseVo.floor_name + "(" + mHouseVo.city_id_name + mHouseVo.address + ")"
    }

    /**
     * 轮播图
     */
    private fun setBanner(list: java.util.ArrayList<String>) {
        // Builds a second list with one entry per image, so both lists passed to setData have the
        // same length.
        val images = java.util.ArrayList<String>()
        val imagesView = java.util.ArrayList<String>()
        for (i in list.indices) {
            images.add(list[i])
            imagesView.add("")
        }
        findViewById<BGABanner>(R.id.banner2).setData(images, imagesView)
        findViewById<BGABanner>(R.id.banner2).setPageChangeDuration(3000)
        findViewById<BGABanner>(R.id.banner2).setTransitionEffect(TransitionEffect.Alpha)
        // Tapping a banner page opens BannerBrowseActivity with the full URL list and the tapped
        // index, using ImagePreviewActivity's extra keys.
        findViewById<BGABanner>(R.id.banner2).setDelegate { banner, itemView, model, position ->
            Intent(applicationContext, BannerBrowseActivity::class.java).apply {
                putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS, images)
                putExtra(ImagePreviewActivity.EXTRA_IMAGE_INDEX, position)
                startActivity(this)
            }
        }
        // Loads each page's URL into its ImageView, passing 0 as the last argument of loadImage.
        findViewById<BGABanner>(R.id.banner2).setAdapter(BGABanner.Adapter<ImageView, String> { banner, itemView, model, position -> GlideImageLoader2.loadImage(applicationContext, itemView, model, 0) })
    }
    /**
     * 检测权限
     */
    internal fun requestStoragePermission() {
        // Requests storage permission and passes the result to WeixinShareObserver.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(WeixinShareObserver(this))
    }

    /**
     * 检测权限
     */
    internal fun requestWritePermission() {
        // Same request as requestStoragePermission, but the result goes to
        // WeixinCircleShareObserver.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(WeixinCircleShareObserver(this))
    }

    /**
     * Scans all installed packages and returns true at the first one whose name matches the fixed
     * package name; it returns false when the list is null or has no match.
     */
    fun isWeixinInstalled(): Boolean {
        val packageManager = packageManager// 获取packagemanager
        val pinfo = packageManager.getInstalledPackages(0)// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (i in pinfo.indices) {
                if (pinfo[i].packageName.equals("com.tencent.mm")) {
                    return true
                }
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        // Every click first hides the keyboard, then branches on the view id.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {
                hideKeyboard(v)
                finish()
            }
            // The author page opens only once the detail has loaded.
            R.id.iv_head, R.id.tv_userName -> if (houseVo != null) {
                gotoActivityWithData(AuthorActivity::class.java, houseVo!!.user_id)
            }
            // Chat requires a logged-in user; otherwise the login screen opens.
            R.id.ll_hxsend -> if (user != null) {
                gotoChat(houseVo!!.user_id, houseVo!!.avatar, houseVo!!.user_name)
            } else {
                gotoActivity(LoginActivity::class.java)
            }
            // The share dialog receives the activity's handler.
            R.id.ll_shareBottom -> ShareDialog.show(this, handler)

            // houseVo and content_url are null-checked. title is still asserted
            // non-null.
            R.id.tv_details -> if (houseVo != null && houseVo!!.content_url != null) {
                val map = HashMap<String, String>()
                map.put("url", houseVo!!.content_url!!)
                map.put("name", houseVo!!.title!!)
                gotoActivityWithData(HouseTypeDetailsActivity::class.java, map)
            }

            // Collect is sent with no login check; its response re-fetches the detail so the
            // selected state is redrawn.
            R.id.ll_collect -> ApiRequests.saveCollect(this, houseId, "2")
            R.id.tv_follow -> if (user != null) {
                // Following needs a logged-in user and the loaded publisher's user_id.
                ApiRequests.saveFollow(this, houseVo!!.user_id!!)
            } else {
                gotoActivity(LoginActivity::class.java)
            }
            R.id.ll_report -> if (user != null) {
                val map = HashMap<String, String>()
                map.put("type", "2")
                // Reports this house as type "2" with its id; login is required.
                map.put("id", houseVo!!.id!!)
                gotoActivityWithData(ReportActivity::class.java, map)
            } else {
                gotoActivity(LoginActivity::class.java)
            }
            // Calling needs a loaded detail and a non-empty phone number. For a logged-in user it
            // records the call through callMobile, then requests the call permission with that
            // number.
            R.id.ll_call -> {
                if (houseVo == null) {
                    return
                }
                if (TextUtils.isEmpty(houseVo!!.contact_phone)) {
                    showToast("未设置电话")
                    return
                }
                if (user != null) {
                    ApiRequests.callMobile(this, houseId, "2")
                    requestCallPermission(houseVo!!.contact_phone)
                } else {
                    gotoActivity(LoginActivity::class.java)
                }
            }
            R.id.ll_comments -> {
                // Focuses the input without touching reply state, so the mode set by a comment tap
                // is kept.
                KeyboardUtils.showSoftInput(findViewById(R.id.et_txt), this)
                findViewById<View>(R.id.et_txt).setFocusable(true)
                findViewById<View>(R.id.et_txt).setFocusableInTouchMode(true)
                findViewById<View>(R.id.et_txt).requestFocus()
            }
            R.id.tv_send -> {
                // Empty input is ignored. The send label then decides between a reply, which uses
                // commentId and fromUserId, and a new comment on the house.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_txt).text)) {
                    return
                }
                if ("回复".equals(findViewById<TextView>(R.id.tv_send).getText().toString())) {
                    ApiRequests.saveCommentReview(this, commentId, findViewById<EditText>(R.id.et_txt).text.toString(), fromUserId)
                }else {
                    ApiRequests.saveComment(this, houseId, findViewById<EditText>(R.id.et_txt).text.toString(), "2")
                }
                // Hiding the keyboard after sending also triggers the keyboard listener, which
                // resets reply mode.
                KeyboardUtils.hideSoftInput(findViewById(R.id.et_txt), this)
            }
            R.id.tv_footer -> {
                // Advances to the next page; the response appends, or steps back if the page is
                // empty.
                currentPage++
                ApiRequests.fetchCommentList(this, houseId, currentPage.toString(), "2")
            }
            // Picture tab: shows the banner pane and hides the video pane, and marks the tab as
            // selected.
            R.id.tv_pic -> {
                findViewById<TextView>(R.id.tv_pic).setSelected(true)
                findViewById<TextView>(R.id.tv_video).setSelected(false)
                findViewById<View>(R.id.ll_video).visibility = View.GONE
                findViewById<View>(R.id.banner).visibility = View.VISIBLE
            }
            // Video tab: the reverse of the picture tab.
            R.id.tv_video -> {
                findViewById<TextView>(R.id.tv_pic).setSelected(false)
                findViewById<TextView>(R.id.tv_video).setSelected(true)
                findViewById<View>(R.id.ll_video).visibility = View.VISIBLE
                findViewById<View>(R.id.banner).visibility = View.GONE
            }
        }
    }

    /**
     * Only a cancelled share dismisses the loading dialog; the result, error and start callbacks
     * do nothing.
     */
    internal var shareListener: UMShareListener = object : UMShareListener {
        override fun onCancel(share_media: SHARE_MEDIA) {
            LoadingDialog.dismiss()
        }

        override fun onResult(share_media: SHARE_MEDIA) {

        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {

        }

        override fun onStart(share_media: SHARE_MEDIA) {

        }
    }

}
