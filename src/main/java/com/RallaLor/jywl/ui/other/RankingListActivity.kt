/*
 * Shows a ranking list fetched from the server. onCreate inflates the layout, and findView sets up
 * an LRecyclerView with a linear layout, a divider and a RankingAdapter wrapped in an
 * LRecyclerViewAdapter. initData asks ApiRequests for the share-money top list, and the JSON reply
 * comes back through onDataReceived, which replaces the adapter's items and refreshes the list.
 * findView must have set the adapter fields before a reply arrives, because onDataReceived
 * dereferences them with !!.
 */
package com.RallaLor.jywl.ui.other

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.RankingAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.RankingVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RankingListActivity : BaseActivity(), View.OnClickListener {

    private var layoutManager: LinearLayoutManager? = null
    private var adapter: RankingAdapter? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null

    fun findView() {
        findViewById<TextView>(R.id.tv_title).text = "排行榜"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)

        layoutManager = LinearLayoutManager(this)
        findViewById<LRecyclerView>(R.id.lv_list).layoutManager = layoutManager
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)

        val decoration =
            DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(decoration)

        adapter = RankingAdapter(this)
        // The list view gets the wrapping LRecyclerViewAdapter, while the item data stays in
        // adapter, which is what onDataReceived updates.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        findViewById<LRecyclerView>(R.id.lv_list).adapter = mLRecyclerViewAdapter
        mLRecyclerViewAdapter!!.m()
        // Pull-to-refresh and load-more are both turned off, so the list only ever shows the
        // single fetch made in initData.
        findViewById<LRecyclerView>(R.id.lv_list).setPullRefreshEnabled(false)
        findViewById<LRecyclerView>(R.id.lv_list).setLoadMoreEnabled(false)

    }

    override fun onDataReceived(res: String?, incode: String?) {
        // Replies are told apart by request path, and any path other than this one is ignored.
        when (incode) {
            "/user/getShareMoneyTop" -> {
                val type = object : TypeToken<ArrayList<RankingVo>>() {

                }.type
                val mList = Gson().fromJson<ArrayList<RankingVo>>(res, type)
                // Clearing before adding makes each reply replace the list rather than append to
                // it.
                adapter!!.getItems().clear()
                adapter!!.addItems(mList)
                adapter!!.notifyDataSetChanged()
            }


        }
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_rankinglist)
        findView()

    }

    override fun initData() {
        ApiRequests.fetchShareMoneyTop(this)
    }

}
