/*
 * Shows the user's followed list in a paged LRecyclerView, with swipe menus, divider lines,
 * pull-to-refresh and load-more listeners. Requests go out through ApiRequests, and replies come
 * back to onDataReceived, where they are handled by route. The page counter is internal so the
 * listener classes can share it with this activity and move it. onDataReceived rolls the counter
 * back when a later page returns nothing.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.ConcernAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ConcernPageVo
import com.RallaLor.jywl.obj.ConcernVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_myconcern.*

class MyConcernActivity : BaseActivity(), View.OnClickListener {
    internal var adapter: ConcernAdapter? = null
    // One-based: page 1 replaces the list, and any higher page appends to it.
    internal var page = 1
    private var list: ArrayList<ConcernVo>? = null
    private var lRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    // Needs the layout already set, because it reaches views through synthetic properties.
    fun initNetworkFilter() {
        tv_title.text = "我的关注"
        ll_back.setOnClickListener(this)
        list = arrayListOf<ConcernVo>()
        layoutManager = LinearLayoutManager(this)
        lv_list.setLayoutManager(layoutManager)
        lv_list.setRefreshProgressStyle(22)
        val decoration = DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        lv_list.addItemDecoration(decoration)
        adapter = ConcernAdapter(this)
        adapter!!.setSwipeEnabled(true)
        // The adapter starts from this empty list until the first reply arrives.
        adapter!!.replaceItems(list!!)
        lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        lv_list.setAdapter(lRecyclerViewAdapter)

        lRecyclerViewAdapter!!.m()
        lv_list.setOnRefreshListener(MyConcernRefreshListener(this))
        lv_list.setOnLoadMoreListener(MyConcernLoadMoreListener(this))
        adapter!!.setClickListener(MyConcernChatClickListener(this))
        adapter!!.setMenuListener(MyConcernItemClickListener(this))

    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        if (v!!.id == R.id.ll_back) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_myconcern)

        // Must come after setContentView, or the view lookups would find nothing.
        initNetworkFilter()
    }

    override fun initData() {
        page = 1
        // Resetting to the first page also makes the reply clear the old rows.
        ApiRequests.fetchFollowList(this, page.toString())
    }

    override fun onDataReceived(res: String?, incode: String?) {
        when (incode) {
            "/user/follow" -> {
                val page = Gson().fromJson<ConcernPageVo>(res, ConcernPageVo::class.java)
                val vos = page.data
                // A first-page reply clears existing rows first, so a refresh does not duplicate
                // them.
                if (this.page == 1) {
                    adapter!!.clear()
                }
                if (vos != null) {
                    // For example, if page 3 returns no items, the counter drops back to 2, so the
                    // next load-more asks for page 3 again.
                    if (vos.size > 0) adapter!!.addItems(vos) else if (this.page != 1) this.page--
                } else if (this.page != 1) this.page--

                lv_list.refreshComplete(vos?.size ?: 0)
                lRecyclerViewAdapter!!.notifyDataSetChanged()
            }
            "/user/saveFollow" -> {
                // Reloads the follow list from the first page.
                page = 1
                ApiRequests.fetchFollowList(this,page.toString())
            }
        }
    }
}
