/*
 * Goods shop screen that shows items in a two-column staggered list with pull-to-refresh and
 * load-more. findView builds the adapter chain once. The refresh, load-more and item-click
 * listeners each get this activity, so they can drive page and the adapter. initData requests page
 * 1. Each /Goods/getList reply is appended to the adapter, which is cleared first when page is 1.
 * flag, taken from the launching intent, decides whether the back row and request 10022 report
 * RESULT_OK.
 */
package com.RallaLor.jywl.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.GoodsAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.GoodPageVo
import com.RallaLor.jywl.obj.GoodVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.widget.GridSpacingDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson

class ShopActivity : BaseActivity(), View.OnClickListener {

    private var list: ArrayList<GoodVo>? = null

    private var lRecyclerViewAdapter: LRecyclerViewAdapter? = null

    internal var adapter: GoodsAdapter? = null

    /**
     * Copied in initData from the intent's int extra "data", and 0 when that extra is absent. Only
     * the value 1 makes the back row and request 10022 set RESULT_OK.
     */
    private var flag = 0

    /**
     * Page number for the current request. The refresh and load-more listeners share it, and
     * onDataReceived steps it back when a later page comes back empty.
     */
    internal var page = 1

    private var layoutManager: StaggeredGridLayoutManager? = null


    fun findView() {
        findViewById<TextView>(R.id.tv_title).text = "积分商城"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)


        // This list only supplies the starting empty content; received goods are added straight to
        // the adapter.
        list = ArrayList()
        layoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)
        findViewById<LRecyclerView>(R.id.lv_list).layoutManager = layoutManager
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)
        var spacing = 1
        var aa = GridSpacingDecoration(spacing)
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(aa)

        adapter = GoodsAdapter(this)
        adapter!!.replaceItems(list!!)
        lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        findViewById<LRecyclerView>(R.id.lv_list).setAdapter(lRecyclerViewAdapter)
        lRecyclerViewAdapter!!.m()
        // 设置下拉刷新监听
        findViewById<LRecyclerView>(R.id.lv_list).setOnRefreshListener(ShopResetListener(this))
        // 设置上拉加载更多监听
        findViewById<LRecyclerView>(R.id.lv_list).setOnLoadMoreListener(ShopIncrementListener(this))
        adapter!!.setClickListener(ShopItemClickListener(this))
    }

    /**
     * Only request code 10022 is handled: the result is set when flag is 1, and the screen closes
     * in either case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10022) {
            if (flag == 1) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    /**
     * Unlike the back row, the system back key sets RESULT_OK whatever the value of flag.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {
                if (flag == 1) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_shop)
        findView()
    }

    override fun initData() {
        var pos: Int = intent.getIntExtra("data", 0)
        flag = intent.getIntExtra("data", 0)
        // The first load always starts at page 1, so its reply clears the adapter.
        page = 1
        ApiRequests.fetchGoodsPage(this, "${page}")

    }

    override fun onDataReceived(data: String?, tag: String?) {
        when (tag) {
            "/Goods/getList" -> {
                var vo = Gson().fromJson(data, GoodPageVo::class.java)
                // Page 1 means a fresh load, so the old goods are dropped before new ones are
                // added.
                if (page == 1) {
                    adapter!!.clear()
                }
                // Null or empty data on page 2 or later steps page back by one. For example, an
                // empty page 3 leaves page at 2, the last page that had goods.
                if (vo.data != null) {
                    if (vo.data!!.size > 0) {
                        adapter!!.addItems(vo.data!!)
                    } else {
                        if (page != 1) {
                            page--
                        }
                    }
                } else {
                    if (page != 1) {
                        page--
                    }
                }
                // Passes the number of goods received, or 0 when data is null, as this load's row
                // count.
                findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(vo.data?.size ?: 0)
                lRecyclerViewAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
