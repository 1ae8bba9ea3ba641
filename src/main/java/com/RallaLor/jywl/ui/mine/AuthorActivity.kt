/*
 * Shows an author's profile header and a paginated list of their posts, with follow and chat
 * buttons. findView wires the list, its adapter wrapper and the refresh and load-more listeners,
 * then requests page 1 for the author in id. Every server reply comes back through onDataReceived,
 * keyed by request path. An author reply fills the header and follow label, then either replaces
 * the rows (page 1) or appends to them. A follow reply starts a fresh page-1 fetch, so the label
 * and the list reload together.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.StickPostAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AuthorVo
import com.RallaLor.jywl.obj.StickVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import java.util.ArrayList

class AuthorActivity : BaseActivity(), View.OnClickListener {
    /**
     * Author id read from the "data" extra, and used by the post fetch, follow and chat.
     */
    internal var id: String = ""
    private var list: ArrayList<StickVo>? = null
    private var mAuthorVo: AuthorVo? = null
    internal var adapter: StickPostAdapter? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Current page, sent as a string; it is set back to 1 on first load and after a follow, and
     * stepped back when a later page returns no rows.
     */
    internal var page: Int = 1

    fun findView() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "作者主页"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_follow).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_hxsend).setOnClickListener(this)

        // Starts empty, so the list shows no rows until the first reply arrives.
        list = ArrayList()

        layoutManager = LinearLayoutManager(this)
        findViewById<LRecyclerView>(R.id.lv_list).setLayoutManager(layoutManager)
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)//refresh head style

        val decoration = DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(decoration)

        adapter = StickPostAdapter(this)
        adapter!!.replaceItems(list)
        // Rows are added to StickPostAdapter, while change notification goes through this wrapper,
        // so both references are kept.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        findViewById<LRecyclerView>(R.id.lv_list).setAdapter(mLRecyclerViewAdapter)
        mLRecyclerViewAdapter!!.m()

        adapter!!.setClickListener(AuthorItemClickListener(this))
        findViewById<LRecyclerView>(R.id.lv_list).setOnRefreshListener(AuthorRefreshListener(this))
        findViewById<LRecyclerView>(R.id.lv_list).setOnLoadMoreListener(AuthorLoadMoreListener(this))

        // id must already hold the author id here, so initData has to run before findView.
        page = 1
        ApiRequests.fetchAuthorPosts(this, id, page.toString())
    }

    /**
     * Follow and chat need a logged-in user, otherwise they open login; chat does nothing until
     * author data has loaded, since mAuthorVo is null before that.
     */
    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.tv_follow -> if (getUser() != null) {
                ApiRequests.saveFollow(this, id)
            } else {
                gotoActivity(LoginActivity::class.java)
            }
            R.id.tv_hxsend -> if (getUser() != null) {
                mAuthorVo?.user?.let { gotoChat(id, it.avatar, it.user_name) }
            } else {
                gotoActivity(LoginActivity::class.java)
            }
            R.id.ll_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_author)
        findView()
    }

    override fun initData() {
        id = intent.getStringExtra("data")
    }

    /**
     * Replies are routed by their request path in incode, and any other path is ignored.
     */
    override fun onDataReceived(res: String?, incode: String?) {
        when (incode) {
            "/index/author" -> {
                mAuthorVo = Gson().fromJson(res, AuthorVo::class.java!!)

                GlideImageLoader2.loadImage(this, findViewById<ImageView>(R.id.iv_head), mAuthorVo!!.user!!.avatar, R.mipmap.none_image)
                findViewById<TextView>(R.id.tv_num).text = mAuthorVo!!.list!!.total
                findViewById<TextView>(R.id.tv_name).text = mAuthorVo!!.user!!.user_name
                // Only an is_follow value of exactly 1 shows the followed label; any other value
                // shows the follow prompt.
                if (1 != mAuthorVo!!.user!!.is_follow) {
                    findViewById<TextView>(R.id.tv_follow).text = "+关注"
                } else {
                    findViewById<TextView>(R.id.tv_follow).text = "已关注"
                }

                // Clearing on page 1 makes a refresh, or a reload after following, replace the
                // rows instead of duplicating them.
                if (page == 1) {
                    adapter!!.clear()
                }
                //如果返回的数据个数大于0，就加入到列表中，否则，当重新刷新的时候，没有数据返回，没有数据加入到页面
                if (mAuthorVo!!.list!!.data != null && mAuthorVo!!.list!!.data!!.size > 0) {
                    adapter!!.addItems(mAuthorVo!!.list!!.data!!)
                } else {
                    // For example, if page 3 returns no rows, page drops back to 2, so it keeps
                    // pointing at the last page that had data; on page 1 an empty reply just
                    // leaves the list empty.
                    if (page != 1) {
                        page--
                    }
                }
                // Passes the number of rows received, or 0 when data is null, to end the refresh
                // or load-more indicator.
                findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(mAuthorVo!!.list!!.data?.size ?: 0)
                mLRecyclerViewAdapter!!.notifyDataSetChanged()
            }
            "/user/saveFollow" -> {
                // Fetches page 1 again so the follow label and the list reflect the saved follow.
                page = 1
                ApiRequests.fetchAuthorPosts(this, id, page.toString())
            }
        }
    }
}
