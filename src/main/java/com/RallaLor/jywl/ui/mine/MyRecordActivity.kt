/*
 * Shows the user's withdrawal records in a list with pull-to-refresh and load-more. onCreate
 * inflates the layout, and findView wires the list, its divider, the adapter and its wrapper, then
 * requests page 1. Responses come back through onDataReceived, keyed by the request path. On page
 * 1 it replaces the list; on later pages it appends, and it steps the page counter back when a
 * later page comes back empty. page is internal, so other classes in the module, such as the
 * listeners built with this activity, can read or change it.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.WithdrawAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.WithdrawPageVo
import com.RallaLor.jywl.obj.WithdrawVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_myrecord.*

class MyRecordActivity : BaseActivity(), View.OnClickListener {

    // The page counter starts at 1; onDataReceived compares it with 1 to choose between clearing
    // the list and appending to it.
    internal var page = 1
    private lateinit var withdrawList: ArrayList<WithdrawVo>
    private lateinit var adapter: WithdrawAdapter
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter

    override fun initData() {

    }

    fun findView() {
        tv_title.text = "我的提现"
        ll_back.setOnClickListener(this)

        withdrawList = ArrayList()
        layoutManager = LinearLayoutManager(this)

        lv_list.setLayoutManager(layoutManager)
        lv_list.setRefreshProgressStyle(22)

        val d = DividerDecoration.DividerBuilder(this)
            .setHeight(R.dimen.dp_1)
            .setColorResource(R.color.tF0F0F0)
            .build()
        lv_list.addItemDecoration(d)

        adapter = WithdrawAdapter(this)
        adapter.replaceItems(withdrawList)

        // lv_list holds this wrapper rather than the adapter itself, so onDataReceived notifies
        // the wrapper after it changes the items.
        lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)

        lv_list.setAdapter(lRecyclerViewAdapter)
        lRecyclerViewAdapter.m()
        lv_list.setOnLoadMoreListener(MyRecordLoadMoreListener(this))
        lv_list.setOnRefreshListener(MyRecordRefreshListener(this))
        // Set to 1 before the first request so that its response clears the adapter instead of
        // appending.
        page = 1
        ApiRequests.fetchWithdrawList(this, page.toString())
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_myrecord)
        findView()
    }

    override fun onDataReceived(res: String?, incode: String?) {
        when (incode) {
            "/user/withdrawList" -> {
                val voList = Gson().fromJson<WithdrawPageVo>(res, WithdrawPageVo::class.java)
                if (page == 1) {
                    adapter.clear()
                }
                // The elvis operator binds tighter than >, so null data counts as size 0 and is
                // handled as an empty page.
                if (voList.data?.size ?: 0 > 0) {
                    adapter.addItems(voList.data!!)
                } else {
                    // For example, if page 3 comes back empty, page drops back to 2, so the next
                    // load-more asks for 3 again; page 1 is never decremented.
                    if (page != 1) {
                        page--
                    }
                }
                // Passes the number of items in this response, or 0 when data is null.
                lv_list.refreshComplete(voList.data?.size ?: 0)
                lRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }
}
