/*
 * Shows a paged list of orders with pull-to-refresh and load-more. initNetworkFilter builds the
 * list, wraps OrderAdapter2 in an LRecyclerViewAdapter, attaches both listeners and requests page
 * 1. onDataReceived then merges each /user/orderList reply into the adapter. The page field is the
 * cursor shared by the listeners and the reply handler, so it must hold the page just requested
 * when a reply arrives.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OrderAdapter2
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.OrderPageVo
import com.RallaLor.jywl.obj.OrderVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_exchange.*

class ExchangeActivity : BaseActivity(), View.OnClickListener {


    // Number of the last page requested. A value of 1 makes the next reply replace the list
    // instead of extending it.
    var page = 1
    private lateinit var orderList: ArrayList<OrderVo>
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: OrderAdapter2
    private lateinit var lRecyclerViewAdapter: com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_exchange)
        initNetworkFilter()
    }


    fun initNetworkFilter() {
        tv_title.text = "积分兑换"
        ll_back.setOnClickListener(this)

        orderList = ArrayList()
        layoutManager = LinearLayoutManager(this)
        lv_list!!.setLayoutManager(layoutManager)
        lv_list!!.setRefreshProgressStyle(22)
        val divider = DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()

        lv_list!!.addItemDecoration(divider)
        adapter = OrderAdapter2(this)
        adapter.replaceItems(orderList)

        lRecyclerViewAdapter = com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(adapter)

        lv_list!!.setAdapter(lRecyclerViewAdapter)
        lRecyclerViewAdapter.m()

        lv_list!!.setOnLoadMoreListener(ExchangeLoadMoreListener(this))
        lv_list!!.setOnRefreshListener(ExchangeRefreshListener(this))

        page = 1
        ApiRequests.fetchOrderList(this,page.toString())
    }


    override fun onClick(view: View?) {
        hideKeyboard(view)
        when (view!!.id) {
            R.id.ll_back -> finish()
        }
    }


    override fun onDataReceived(data: String?, apiType: String?) {
        when (apiType) {
            "/user/orderList" -> {
                val rsp = Gson().fromJson(data,OrderPageVo::class.java)
                // An empty or missing page after the first steps the counter back. For example,
                // page 3 returning nothing leaves page at 2, the last page that had items. An
                // empty first page just leaves the list cleared.
                if (page == 1){
                    adapter.clear()
                }

                if (rsp.data != null && rsp.data!!.size > 0){
                    adapter.addItems(rsp.data!!)
                } else if (page!=1){
                    page--
                }

                // Passes 0 when data is null, so the list still leaves its refreshing state.
                lv_list!!.refreshComplete(rsp.data?.size ?: 0)
                lRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }
    override fun initData() {

    }
}
