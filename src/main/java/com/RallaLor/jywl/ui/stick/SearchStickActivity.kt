/*
 * Runs a keyword search over posts and shows the results as a paged list. A tap on the search icon
 * resets to page 1 and sends the query through ApiRequests.fetchStickListByCate. The response
 * returns later in onDataReceived under the key "/stick/getList", where Gson parses it and the
 * rows are added to the adapter. The page counter is shared between the click handler and the
 * response handler, and it only moves back: a page that returns nothing is undone so the same page
 * can be asked for again.
 */
package com.RallaLor.jywl.ui.stick

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.StickPostAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.CateVo
import com.RallaLor.jywl.obj.StickClassifyVo
import com.RallaLor.jywl.obj.StickVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_search.*

class SearchStickActivity : BaseActivity(), View.OnClickListener {

    // Holds every row shown so far; a page-1 response empties it first and later pages append to
    // it.
    var adapter: StickPostAdapter? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var list: ArrayList<StickVo>? = null
    private var cateData: ArrayList<CateVo>? = null
    // Sent with every search; it starts empty and nothing in this class assigns it.
    var cate_id: String? = ""
    // One-based page of the last request; each new search resets it to 1.
    var page: Int = 1

    fun findView() {
        ll_back.setOnClickListener(this)
        tv_cancle.setOnClickListener(this)
        ivSearch.setOnClickListener(this)
        et_search.setOnEditorActionListener(
            SearchEditorActionListener(
                this
            )
        )
        list = java.util.ArrayList()
        layoutManager = LinearLayoutManager(this)
        lv_list.layoutManager = layoutManager
        lv_list.setRefreshProgressStyle(22);
        var dividerDecoration1 =
            DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0)
                .build()
        lv_list.addItemDecoration(dividerDecoration1)
        adapter = StickPostAdapter(this)
        // Seeded with an empty list before wrapping, so the first layout pass draws no rows.
        adapter!!.replaceItems(list!!);
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        lv_list.setAdapter(mLRecyclerViewAdapter)
        mLRecyclerViewAdapter!!.m()
        lv_list.setOnRefreshListener(SearchRefreshListener(this))
        lv_list.setOnLoadMoreListener(SearchLoadMoreListener(this))
        adapter!!.setClickListener(SearchStickItemClickListener(this))
    }

    override fun onClick(v: View?) {
        // Runs before the branch, so back, cancel and search all close the keyboard.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back ->
                finish()
            // Clears only the query and its label; rows already loaded and the page counter stay
            // as they are.
            R.id.tv_cancle -> {
                et_search.setText("")
                tv_searchValue.setText("")
                tv_searchValue.setVisibility(View.GONE)
            }
            R.id.ivSearch -> {
                tv_searchValue.setText("与'${et_search.text.toString()}'相关的帖子")
                tv_searchValue.setVisibility(View.VISIBLE)
                // Resetting here makes the matching response clear the old results instead of
                // appending to them.
                page = 1
                ApiRequests.fetchStickListByCate(
                    this,
                    cate_id.toString(),
                    "",
                    et_search.text.toString(),
                    page.toString(),
                    ""
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after setContentView, because the synthetic view fields in findView look up
        // views in this layout.
        setContentView(R.layout.act_search)
        findView()
    }

    override fun onDataReceived(res: String?, incode: String?) {
        when (incode) {
            "/stick/getList" -> {
                var netPageIndex: StickClassifyVo =
                    Gson().fromJson(res, StickClassifyVo::class.java)
                // A first-page response replaces the list; any later page is added to the end.
                if (page == 1) {
                    adapter!!.clear()
                }
                // step the page back when a load brought nothing new
                if (netPageIndex.data == null) {
                    if (page != 1) {
                        page -= 1
                    }
                } else {
                    // When a later page comes back empty it is rolled back, e.g. page 3 with no
                    // rows returns the counter to 2.
                    if (netPageIndex.data!!.data!!.size > 0) {
                        adapter!!.addItems(netPageIndex.data!!.data!!)
                    } else {
                        if (page != 1) {
                            page -= 1
                        }
                    }
                }
                // The empty-state panel follows the total the adapter holds, not the size of this
                // response.
                if (adapter!!.getItems().size > 0) {
                    ll_novalue.setVisibility(View.GONE)
                } else {
                    ll_novalue.setVisibility(View.VISIBLE)
                }
                // Reports how many rows this response brought, using 0 when the data is missing.
                lv_list.refreshComplete(netPageIndex.data?.data?.size ?: 0)
                mLRecyclerViewAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
    }
}
