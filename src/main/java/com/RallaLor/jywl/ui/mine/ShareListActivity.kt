/*
 * Lists posts from /stick/getList one page at a time in an LRecyclerView. When a post's detail
 * arrives from /stick/detail, it keeps the detail in stickVo and opens ShareDialog with this
 * screen's handler. The refresh and load-more listeners, the item click listener and
 * ShareMessageHandler are all built with this activity. The companion's getAdapter, getPage and
 * setPage expose the adapter and the page counter to outside code. saveImg and shareFind ask for
 * storage permission and pass the answer to ShareObserver or ShareFindObserver. ShareFindObserver
 * reads stickVo, so a share can start only after a detail has arrived.
 */
package com.RallaLor.jywl.ui.mine

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.ShareAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.StickClassifyVo
import com.RallaLor.jywl.obj.StickVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.widget.ShareDialog
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.act_sharelist.*

/**
 * 分享得红包: the hot posts, page by page; a post's share button fetches it and offers it to a
 * WeChat friend (what 4) or to Moments (what 5).
 */
class ShareListActivity : BaseActivity(), View.OnClickListener {

    private var adapter: ShareAdapter? = null
    private var lRecyclerViewAdapter: LRecyclerViewAdapter? = null
    // The page number is sent as text to /stick/getList. It starts at 1 and steps back when a
    // later page comes back empty.
    var page = 1
    // ShareFindObserver replaces this with a new ShareAction for each share it starts.
    var shareAction: ShareAction? = null
    // Holds the detail of the post chosen last; it is replaced on each /stick/detail answer, just
    // before ShareDialog opens.
    var stickVo: StickVo? = null
    private val handler = Handler(ShareMessageHandler(this))

    // ShareFindObserver passes this as the callback of its ShareAction.
    val umengCallback: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {}
        override fun onResult(platform: SHARE_MEDIA) {}
        override fun onError(platform: SHARE_MEDIA, t: Throwable) {}
        override fun onCancel(platform: SHARE_MEDIA) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_sharelist)
        tv_title.text = "分享得红包"
        ll_back.setOnClickListener(this)
        lv_list.layoutManager = LinearLayoutManager(this)
        adapter = ShareAdapter(this)
        lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        lv_list.adapter = lRecyclerViewAdapter
        lv_list.setOnRefreshListener(ShareListRefreshListener(this))
        lv_list.setOnLoadMoreListener(ShareLoadMoreListener(this))
        adapter!!.setClickListener(ShareListItemClickListener(this))
        page = 1
        // page is reset to 1 before this request, so onDataReceived clears the adapter when the
        // answer comes back.
        ApiRequests.fetchStickListWithFilters(this, "", "", "", page.toString(), "1")
    }

    override fun initData() {
    }

    override fun onDataReceived(result: String?, action: String?) {
        when (action) {
            "/stick/getList" -> {
                // data?.data is null when either level is missing; the code below treats that null
                // like an empty page.
                val list = Gson().fromJson(result, StickClassifyVo::class.java).data?.data
                // Page 1 replaces the rows; an empty later page steps page back.
                if (page == 1) adapter!!.clear()
                // For example, if page 3 comes back empty, page is set back to 2, so the next
                // load-more asks for page 3 again; an empty page 1 keeps page at 1.
                if (list != null && list.size > 0) adapter!!.addItems(list) else if (page != 1) page--
                lv_list.refreshComplete(list?.size ?: 0)
                lRecyclerViewAdapter!!.notifyDataSetChanged()
            }
            "/stick/detail" -> {
                // Replaces any earlier detail, so the dialog and the later share work on this
                // post.
                stickVo = Gson().fromJson(result, StickVo::class.java)
                ShareDialog.show(this, handler)
            }
        }
    }

    override fun onClick(v: View?) {
        // Only ll_back is registered with this listener in this class.
        if (v!!.id == R.id.ll_back) finish()
    }

    fun isWeChatInstalled(): Boolean {
        for (info in packageManager.getInstalledPackages(0)) {
            if (info.packageName == "com.tencent.mm") return true
        }
        return false
    }

    /** To a WeChat friend. */
    fun saveImg() {
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(ShareObserver(this))
    }

    /** To WeChat Moments (the 发现 tab). */
    fun shareFind() {
        // ShareFindObserver shares only on a true answer and dereferences stickVo with !!, so this
        // must run after /stick/detail has arrived.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(ShareFindObserver(this))
    }

    companion object {
        fun getAdapter(activity: ShareListActivity): ShareAdapter? = activity.adapter

        fun getPage(activity: ShareListActivity): Int = activity.page

        /**
         * Lets outside code move the page counter that onDataReceived also steps back.
         */
        fun setPage(activity: ShareListActivity, page: Int) {
            activity.page = page
        }
    }
}
