/*
 * Searches houses by keyword and shows the results in a paged, pull-to-refresh list. initData
 * takes a tag from the intent, and the search button sends the typed text and that tag for page 1
 * to ApiRequests.fetchHouseList. onDataReceived parses the "/house/getList" reply into
 * HousePageVo. It replaces the adapter's items on page 1 and appends them on later pages, then
 * toggles the empty placeholder and ends the refresh state. The refresh, load-more and item-click
 * listeners are built with this activity, so page, adapter and tag form state shared with them.
 */
package com.RallaLor.jywl.ui.house

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.HouseAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.HousePageVo
import com.RallaLor.jywl.obj.HouseVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.widget.ContainsEmojiEditText
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson

class SearchHouseActivity : BaseActivity(), View.OnClickListener {

    /**
     * Current page number. onDataReceived uses it to choose between replacing and appending, and
     * steps it back when a later page brings nothing. For example, page 3 returning an empty list
     * sets it to 2, so the next request for more asks for page 3 again.
     */
    internal var page = 1
    private var layoutManager: LinearLayoutManager? = null
    internal var adapter: HouseAdapter? = null
    private var list: ArrayList<HouseVo>? = null
    private var lRecyclerViewAdapter: LRecyclerViewAdapter? =
        null
    /**
     * Set from the intent in initData and sent as the first filter argument of every keyword
     * search.
     */
    internal var tag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_search)
        initNetworkFilter()
    }

    fun initNetworkFilter() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancle).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSearch).setOnClickListener(this)
        findViewById<ContainsEmojiEditText>(R.id.et_search).setOnEditorActionListener(
            SearchEditorActionListener(this)
        )
        list = ArrayList()
        layoutManager = LinearLayoutManager(this)
        findViewById<LRecyclerView>(R.id.lv_list).layoutManager = layoutManager
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)
        val divider = DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build()
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(divider)

        adapter = HouseAdapter(this)
        // Starts the adapter from an empty list, so nothing shows until the first reply arrives.
        adapter!!.replaceItems(list!!)

        // The house adapter is wrapped here, and the wrapper, not the inner adapter, is what the
        // list view holds and what gets notified after data changes.
        lRecyclerViewAdapter =
            LRecyclerViewAdapter(
                adapter
            )
        findViewById<LRecyclerView>(R.id.lv_list).adapter = lRecyclerViewAdapter
        lRecyclerViewAdapter!!.m()
        findViewById<LRecyclerView>(R.id.lv_list).setOnRefreshListener(
            SearchRefreshListener(
                this
            )
        )
        findViewById<LRecyclerView>(R.id.lv_list).setOnLoadMoreListener(
            SearchLoadMoreListener(this)
        )
        adapter!!.setClickListener(
            SearchItemClickListener(this)
        )
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.ivSearch -> {
                // Echoes the query into the visible label before sending the request.
                findViewById<TextView>(R.id.tv_searchValue).text =
                    "" + findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString() + ""
                findViewById<TextView>(R.id.tv_searchValue).visibility = View.VISIBLE
                // Resetting to page 1 makes the reply replace the current results instead of being
                // appended to them.
                page = 1
                ApiRequests.fetchHouseList(
                    this, tag, "", "", "", "",
                    findViewById<ContainsEmojiEditText>(R.id.et_search).text.toString(),
                    page.toString(), "", "", "", ""
                )
            }
            // Clears only the input and the label; the results already loaded stay in the list.
            R.id.tv_cancle -> {
                findViewById<ContainsEmojiEditText>(R.id.et_search).setText("")
                findViewById<TextView>(R.id.tv_searchValue).text = ""
                findViewById<TextView>(R.id.tv_searchValue).visibility = View.GONE
            }
        }
    }

    override fun initData() {
        tag = intent.getStringExtra("data")
    }

    override fun onDataReceived(result: String?, url: String?) {
        when (url) {
            "/house/getList" -> {
                val data = Gson().fromJson(result, HousePageVo::class.java)
                // The first page starts a fresh result set, so old rows are dropped before the new
                // ones are added.
                if (page == 1) {
                    adapter!!.clear()
                }
                // Nothing new loaded: step back to the previous page
                if (data.data != null) {
                    if (data.data!!.size > 0) {
                        adapter!!.addItems(data.data!!)
                    } else {
                        if (page != 1) {
                            page = page - 1
                        }
                    }
                } else {
                    if (page != 1) {
                        page = page - 1
                    }
                }
                // Based on all items held by the adapter, not just this reply, so an empty later
                // page keeps the placeholder hidden while earlier rows remain.
                if (adapter!!.items.size > 0) {
                    findViewById<LinearLayout>(R.id.ll_novalue).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.ll_novalue).visibility = View.VISIBLE
                }
                // Reports how many items this reply carried, using 0 when the data field is
                // missing.
                findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(
                    data.data?.size ?: 0
                )
                lRecyclerViewAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
