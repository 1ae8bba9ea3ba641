/*
 * Shows the platform message list. onCreate inflates the layout, and findView then sets up the
 * title, the back button and a refreshable list whose NewsAdapter is wrapped in an
 * LRecyclerViewAdapter, before requesting articles in the 平台消息 category. onDataReceived parses the
 * reply as a MessagePageVo, appends any items and ends the refresh. MessageItemClickListener
 * handles taps on rows.
 */
package com.RallaLor.jywl.ui.message

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.NewsAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.obj.MessagePageVo
import com.RallaLor.jywl.obj.MessageVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson

/**
 * 消息版块
 */
class MessageActivity : BaseActivity(), View.OnClickListener {

    /**
     * Internal so MessageItemClickListener can read the tapped item from its items.
     */
    internal var adapter: NewsAdapter? = null

    private var list: ArrayList<MessageVo>? = null


    private var layoutManager: LinearLayoutManager? = null

    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null


    /**
     * Must run after setContentView, because every lookup here expects views from the messageview
     * layout.
     */
    fun findView(){

        findViewById<TextView>(R.id.tv_title).text = "平台消息"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)

        list = arrayListOf()

        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.lv_list)!!.layoutManager = layoutManager
        findViewById<LRecyclerView>(R.id.lv_list)!!.setRefreshProgressStyle(22)

        val divider = DividerDecoration.DividerBuilder(this)
            .setHeight(R.dimen.dp_1)
            .setColorResource(R.color.tF0F0F0)
            .build()

        findViewById<LRecyclerView>(R.id.lv_list)!!.addItemDecoration(divider)

        adapter = NewsAdapter(this)
        // Starts the adapter on an empty list, so later replies can append to it.
        adapter!!.replaceItems(list!!)

        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter!!)
        findViewById<LRecyclerView>(R.id.lv_list)!!.adapter = mLRecyclerViewAdapter
        mLRecyclerViewAdapter!!.m()

        // set events
        adapter!!.setClickListener(MessageItemClickListener(this))

        // Rows are added only when onDataReceived gets the /index/getArticleList reply, not here.
        ApiRequests.fetchArticleList(this, "平台消息")
    }

    override fun initData() {
    }

    override fun onClick(view: View?) {
        hideKeyboard(view)
        when (view!!.id) {
            R.id.ll_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.messageview)

        findView()
    }

    /**
     * Only the /index/getArticleList code is handled, and other codes fall through the when
     * unchanged.
     */
    override fun onDataReceived(res: String?, incode: String?) {
        when (incode) {
            "/index/getArticleList" -> {
                AppLog.errorTagged("RESPDATA", res)
                val respData = Gson().fromJson(res, MessagePageVo::class.java)
                if (respData.data != null) {
                    // Items are appended rather than replaced, so repeated replies accumulate in
                    // the list.
                    if (respData.data!!.size > 0) {
                        adapter!!.addItems(respData.data!!)
                    }
                }

                // A null data field reports 0 to refreshComplete, and a reply with 10 items
                // reports 10.
                findViewById<LRecyclerView>(R.id.lv_list)!!.refreshComplete(respData
                    .data?.size ?: 0)
                mLRecyclerViewAdapter!!.notifyDataSetChanged()

            }
        }
    }
}
