/*
 * Searches jobs by the text in et_search and shows the results in a paged, pull-to-refresh
 * LRecyclerView. onCreate sets the layout and then calls findView, which wires the click,
 * editor-action, refresh and load-more listeners. It also wraps an AdvertisesAdapter in an
 * LRecyclerViewAdapter. A search resets page to 1 and calls ApiRequests.fetchJobListStatic.
 * onDataReceived then parses the "/job/getList" reply, replacing the list for page 1 and appending
 * for later pages. The listener classes receive this activity, and page and adapter are internal,
 * so they can see both.
 */
package com.RallaLor.jywl.ui.advertises

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.AdvertisesAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertisesPageVo
import com.RallaLor.jywl.obj.AdvertisesVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.widget.ContainsEmojiEditText
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_search.*

class SearchAdvertisesActivity : BaseActivity(), View.OnClickListener {
    // Inner data adapter; its items are what onDataReceived clears, appends to and counts for the
    // empty view.
    internal var adapter: AdvertisesAdapter?=null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter?=null
    private var layoutManager: LinearLayoutManager?=null
    private var list: ArrayList<AdvertisesVo>?=null
    // Current result page, starting at 1. onDataReceived steps it back by one when a later page
    // returns null or empty data, so it stays on the last page that held items.
    internal var page = 1

    override fun initData() {


    }
    // Looks views up by id, so it must run after setContentView.
    fun findView() {

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancle).setOnClickListener (this)
        findViewById<ImageView>(R.id.ivSearch).setOnClickListener(this)


        findViewById<ContainsEmojiEditText>(R.id.et_search).setOnEditorActionListener(SearchEditorActionListener(this))

        list=ArrayList()

        layoutManager = LinearLayoutManager(this)
        val lrv = findViewById<LRecyclerView>(R.id.lv_list)
        lrv.layoutManager = layoutManager
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)
        val divider= DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build()
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(divider)

        adapter = AdvertisesAdapter(this)
        // The adapter starts from an empty list; rows only arrive through onDataReceived.
        adapter!!.replaceItems(list!!)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)

        findViewById<LRecyclerView>(R.id.lv_list).setAdapter(mLRecyclerViewAdapter)
        mLRecyclerViewAdapter!!.m()

        findViewById<LRecyclerView>(R.id.lv_list).setOnRefreshListener(SearchRefreshListener(this))
        findViewById<LRecyclerView>(R.id.lv_list).setOnLoadMoreListener(SearchLoadMoreListener(this))

        adapter!!.setClickListener(SearchItemClickListener(this))

    }

    override fun onClick(v: View?) {

        // The keyboard is hidden before any click is dispatched, whatever the id.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {finish()}
            R.id.tv_cancle->{
                // Clears the input and hides the search label but leaves the current results in
                // place.
                findViewById<ContainsEmojiEditText>(R.id.et_search).setText("")
                findViewById<TextView>(R.id.tv_searchValue).setText("")
                findViewById<TextView>(R.id.tv_searchValue).visibility = View.GONE
            }

            R.id.ivSearch -> {
                val sc = et_search.text.toString()

                // Shows a label quoting the term just typed.
                findViewById<TextView>(R.id.tv_searchValue).setText("与'"+sc+"'相关的帖子")
                findViewById<TextView>(R.id.tv_searchValue).visibility = View.VISIBLE


                // Resetting to 1 makes the reply replace the list instead of appending to it.
                page = 1

                // Passes the text, read again from et_search, and the page as a string; the other
                // arguments are empty strings.
                ApiRequests.fetchJobListStatic(
                    this,
                    "",
                    "",
                    "",
                    et_search.text.toString(),
                    page.toString(), "")


            }
        }


    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_search)

        findView()
    }

    // Only the "/job/getList" code is handled; any other code is ignored.
    override fun onDataReceived(res: String?, incode: String?) {
        when (incode) {
            "/job/getList" -> {
                val vo = Gson().fromJson(res, AdvertisesPageVo::class.java)

                // Clearing happens before the null checks, so a first page with no data still
                // empties the list.
                if (page == 1) {
                    adapter!!.clear()
                }

                // nothing new came back, so stay on the previous page
                if (vo.data != null) {

                    if (vo.data!!.size > 0) {

                        adapter!!.addItems(vo.data!!)

                    } else {
                        // An empty first page leaves page at 1. For example, an empty reply for
                        // page 3 moves it back to 2.
                        if (page != 1) {
                            page--
                        }
                    }
                } else {
                    if (page != 1) {
                        page--
                    }
                }

                // The check runs after the merge, so a page-1 reply with no data shows ll_novalue.
                if (adapter!!.items.size > 0) {
                    findViewById<LinearLayout>(R.id.ll_novalue).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.ll_novalue).visibility = View.VISIBLE
                }


                // Passes the number of items just received, or 0 when data is null. For example, a
                // reply with 10 items passes 10.
                findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(vo.data?.size ?: 0)
                // The wrapping adapter is notified because the inner adapter's items changed.
                mLRecyclerViewAdapter!!.notifyDataSetChanged()

            }
        }

    }


}
