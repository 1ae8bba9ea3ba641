/*
 * Shows one category's posts with a horizontal sub-category strip, an advert banner and three sort
 * tabs. initData reads id, isContact and name from the "data" extra, and findView needs cateId and
 * classifyName already filled, because it wires the views and sends the first list and advert
 * requests. Responses come back through onDataReceived, keyed by request path: the advert path
 * fills the banner, and "/stick/getList" fills both adapters. page, cateId, catePid and tabStr are
 * public state that the listeners given this activity read before they refetch. A first-page
 * response replaces the post list, and later pages append to it.
 */
package com.RallaLor.jywl.ui.stick

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.StickPostAdapter
import com.RallaLor.jywl.adapter.StickClassifyAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.obj.CateVo
import com.RallaLor.jywl.obj.StickClassifyVo
import com.RallaLor.jywl.obj.StickVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.utils.GlideImageLoader
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.banner.Banner

class StickActivity :BaseActivity(), View.OnClickListener {

    /**
     * Empty list handed to the post adapter at setup; after that the adapter's own items are what
     * changes.
     */
    private lateinit var list: ArrayList<StickVo>
    private lateinit var listCate: ArrayList<CateVo>
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: StickPostAdapter
    lateinit var topAdapter: StickClassifyAdapter
    private lateinit var mLRecyclerViewAdapter: LRecyclerViewAdapter

    /**
     * Sent as the category and parent ids in every list request; public so that listeners holding
     * this activity can read and change them.
     */
    var cateId = ""
    var catePid = "0"
    private var isContact = "0"
    /**
     * One-based page of the latest list request. It is stepped back when a later page comes back
     * empty, so the next load-more asks for the same page again.
     */
    var page = 1
    /**
     * Sort key sent with each list request; empty until a tab is tapped, then "id", "read_num" or
     * "top_time".
     */
    var tabStr = ""
    private var classifyName = ""

    /**
     * Dispatches on the request path passed as incode; responses for any other path are ignored.
     */
    override fun onDataReceived(res: String?, incode: String?) {
        when(incode){
            "/index/getAdvertData"-> {
                val listType = object : TypeToken<ArrayList<AdvertVo?>?>() {}.type
                val list = Gson().fromJson<ArrayList<AdvertVo>>(res, listType)
                // A null or empty advert list leaves the banner untouched.
                if(list != null && list.size > 0){
                    setBanner(list)
                }
            }
            "/stick/getList"-> {
                AppLog.errorTagged("RESPDATA",res)
                val rb = Gson().fromJson(res,StickClassifyVo::class.java)
                // On page 1 the strip is filled only while topAdapter is still empty, so refreshes
                // and tab changes keep the strip and its selection. It is hidden when no
                // categories come back, and the old posts are cleared so the page replaces them.
                if (page == 1) {
                    if(rb.cate!!.size > 0){
                        if(topAdapter.items.size == 0){
                            findViewById<RecyclerView>(R.id.rc_top).visibility = View.VISIBLE
                            topAdapter.replaceItems(rb.cate)
                        }
                    }else {
                        findViewById<RecyclerView>(R.id.rc_top).visibility = View.GONE
                    }
                    adapter.clear()
                }
                if (rb.data!!.data != null && rb.data!!.data!!.size > 0) {
                    adapter.addItems(rb.data!!.data!!)
                } else {
                    // Undo the increment of an empty later page: if page 3 returns nothing, page
                    // goes back to 2, and the next load-more requests 3 again.
                    if (page != 1) page--
                }
                // Passes the number of posts received, or 0 when the data list is null, so the
                // list can leave its loading state.
                findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(rb.data!!.data?.size ?: 0)
                mLRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds two parallel lists, so the image at index i and the title at index i both come from
     * list[i]. A null img or title throws. The click listener gets the whole list to map a tapped
     * position back to its advert.
     */
    private fun setBanner(list: java.util.ArrayList<AdvertVo>){
        val imgPaths = ArrayList<String>()
        val titles = ArrayList<String>()
        for (ad in list){
            imgPaths.add(ad.img!!)
            titles.add(ad.title!!)
        }

        //轮播图
        findViewById<Banner>(R.id.banner).visibility = View.VISIBLE
        findViewById<Banner>(R.id.banner).a(1)
        //设置图片加载器
        findViewById<Banner>(R.id.banner).a(GlideImageLoader())
        //设置图片网址或地址的集合
        findViewById<Banner>(R.id.banner).b(imgPaths)
        findViewById<Banner>(R.id.banner).a(com.youth.banner.h_2.n)
        findViewById<Banner>(R.id.banner).a(true)
        findViewById<Banner>(R.id.banner).b(true)
        findViewById<Banner>(R.id.banner).a(titles)
        findViewById<Banner>(R.id.banner).b(3000)
        findViewById<Banner>(R.id.banner).c(5)
        findViewById<Banner>(R.id.banner).a(BannerClickListener(this,list))
        findViewById<Banner>(R.id.banner).b()
    }

    override fun initData() {
        // Unchecked cast; a missing "data" extra throws, and a missing key turns into the string
        // "null" through toString().
        val bundle = intent.getSerializableExtra("data") as HashMap<String,String>
        cateId = bundle["id"].toString()
        isContact = bundle["isContact"].toString()
        classifyName = bundle["name"].toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_invitation)
        findView()
    }

    fun findView() {
        findViewById<TextView>(R.id.tv_lefttext).text = "帖子"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.action_title).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_invitation).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tab1).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tab2).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tab3).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tab1).isSelected = true
        findViewById<TextView>(R.id.tv_tab2).isSelected = false
        findViewById<TextView>(R.id.tv_tab3).isSelected = false

        listCate = ArrayList()
        var manager = LinearLayoutManager(this)
        // 0 is LinearLayoutManager.HORIZONTAL, which lays the category strip out as a row.
        manager.setOrientation(0)
        findViewById<RecyclerView>(R.id.rc_top).layoutManager = manager
        topAdapter = StickClassifyAdapter(this)
        // The strip starts empty with position 0 selected; the first page-1 list response fills
        // it.
        topAdapter.replaceItems(listCate)
        topAdapter.setSelectedPosition(0)
        findViewById<RecyclerView>(R.id.rc_top).adapter = topAdapter
        topAdapter.setClickListener(StickCateClickListener(this))

        //assign the listview, listviewadapter and arraylist
        list = ArrayList()
        layoutManager = LinearLayoutManager(this)
        findViewById<LRecyclerView>(R.id.lv_list).layoutManager = layoutManager
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)
        var divider = DividerDecoration.DividerBuilder(this)
            .setHeight(R.dimen.dp_1)
            .setColorResource(R.color.tF0F0F0)
            .build()
        //设置分隔线
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(divider)
        adapter = StickPostAdapter(this)
        adapter.setSelectedPosition(3)
        adapter.replaceItems(list)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        findViewById<LRecyclerView>(R.id.lv_list).setAdapter(mLRecyclerViewAdapter)
        mLRecyclerViewAdapter.m()
        adapter.setClickListener(StickItemClickListener(this))
        findViewById<LRecyclerView>(R.id.lv_list).setOnRefreshListener(StickRefreshListener (this))
        findViewById<LRecyclerView>(R.id.lv_list).setOnLoadMoreListener(StickLoadMoreListener(this))

        findViewById<NestedScrollView>(R.id.nestedSV).setOnScrollChangeListener(StickScrollListener(this))

        // Initial load: page 1 with no sort key yet, plus the adverts looked up by the category's
        // name.
        page = 1
        ApiRequests.fetchStickListByCate(this,cateId,catePid,"",page.toString(),tabStr)
        ApiRequests.fetchAdvertDataAct(this, classifyName)
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before any click is handled.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.action_title -> gotoActivity(SearchStickActivity::class.java)
            R.id.tv_invitation -> {
                // Posting needs a signed-in user; without one the user is sent to login and
                // nothing else happens.
                if(getUser() == null){
                    gotoActivity(LoginActivity::class.java)
                    return
                }
                val map = HashMap<String, String>()
                map["isContact"] = isContact
                // The release screen gets isContact, an id of "0" and the current category as
                // classifyId.
                map["id"] = "0"
                map["classifyId"] = cateId
                gotoActivityWithData(StickReleaseActivity::class.java, map)
            }
            // Each tab marks itself selected and the other two not, resets page to 1 and refetches
            // with its own sort key. cateId and catePid are sent unchanged, so the chosen category
            // stays applied.
            R.id.tv_tab1 -> {
                findViewById<TextView>(R.id.tv_tab1).isSelected = true
                findViewById<TextView>(R.id.tv_tab2).isSelected = false
                findViewById<TextView>(R.id.tv_tab3).isSelected = false
                page = 1
                tabStr = "id"
                ApiRequests.fetchStickListByCate(this,cateId,catePid,"",page.toString(),tabStr)
            }
            R.id.tv_tab2 -> {
                findViewById<TextView>(R.id.tv_tab1).isSelected = false
                findViewById<TextView>(R.id.tv_tab2).isSelected = true
                findViewById<TextView>(R.id.tv_tab3).isSelected = false
                page = 1
                tabStr = "read_num"
                ApiRequests.fetchStickListByCate(this,cateId,catePid,"",page.toString(),tabStr)
            }
            R.id.tv_tab3 -> {
                findViewById<TextView>(R.id.tv_tab1).isSelected = false
                findViewById<TextView>(R.id.tv_tab2).isSelected = false
                findViewById<TextView>(R.id.tv_tab3).isSelected = true
                page = 1
                tabStr = "top_time"
                ApiRequests.fetchStickListByCate(this,cateId,catePid,"",page.toString(),tabStr)
            }
        }
    }

}
