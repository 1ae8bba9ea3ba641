/*
 * Shows a filterable, paged list of rental houses under an advert banner. initNetworkFilter, run
 * from onCreate, wires the click handlers, the recycler list and its adapters, and the refresh,
 * load-more and scroll listeners. initData sends three requests: adverts, filter tags and page one
 * of the list. Each reply comes back through onDataReceived, keyed by request path, which fills
 * the banner, stores the tags or adds a page of rows. The filter fields and page counter are
 * internal so the helper listener classes can read and change them before they request the list
 * again.
 */
package com.RallaLor.jywl.ui.house

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.HouseAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.obj.HousePageVo
import com.RallaLor.jywl.obj.HouseVo
import com.RallaLor.jywl.obj.TagItemVo
import com.RallaLor.jywl.obj.TagVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.utils.GlideImageLoader
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_tennancy.*

/**
 * Description 租房
 */

class TennancyActivity : BaseActivity(), View.OnClickListener {

    // Filter tags from /index/getTag; null until that reply arrives, so the tag-based tab handlers
    // return early before then.
    private var tagVo: TagVo? = null

    private var layoutManager: LinearLayoutManager? = null

    // Empty list handed to the adapter once at setup; later rows go in through the adapter's clear
    // and addItems.
    private var list: ArrayList<HouseVo>? = null
    private var lRecyclerViewAdapter: LRecyclerViewAdapter? = null
    internal var adapter: HouseAdapter? = null

    // Current filter values passed with every house-list request, both here and from
    // HouseScrollListener.
    internal var cityId = ""
    internal var field = ""
    internal var modeId = ""
    internal var typeId = ""
    internal var roomId = ""
    internal var roomName = ""
    // Page index starting at 1; a page-1 reply replaces the rows, later pages append, and an empty
    // later page rolls it back.
    internal var page = 1
    internal var priceDesc = ""

    // Shared option list for tabs 1, 3 and 4, cleared on every click before it is refilled.
    var cityData: ArrayList<TagItemVo> = ArrayList()
    // Entry with empty id and name, put first in each tag-based picker.
    private var allItem: TagItemVo = TagItemVo()


    fun initNetworkFilter() {
        ll_back.setOnClickListener(this)
        action_title.setOnClickListener(this)
        tv_publish.setOnClickListener(this)

        ll_tab1.setOnClickListener(this)
        ll_tab2.setOnClickListener(this)
        ll_tab3.setOnClickListener(this)
        ll_tab4.setOnClickListener(this)

        list = ArrayList()
        layoutManager = LinearLayoutManager(this)

        lv_list.layoutManager = layoutManager
        lv_list.setRefreshProgressStyle(22)

        val y1 = DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        lv_list.addItemDecoration(y1)

        adapter = HouseAdapter(this)
        adapter!!.replaceItems(list!!)
        lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        lv_list.adapter = lRecyclerViewAdapter
        lRecyclerViewAdapter!!.m()
        lv_list.setOnRefreshListener(TennancyRefreshListener(this))
        lv_list.setOnLoadMoreListener(TennancyLoadMoreListener(this))

        adapter!!.setClickListener(TennancyItemChildClickListener(this))

        // Bottom-of-scroll paging, in addition to the list's own load-more listener.
        nestedSV.setOnScrollChangeListener(HouseScrollListener(this))

        allItem.name = ""
        allItem.id = ""
    }

    override fun onClick(view: View?) {
        hideKeyboard(view)
        // Cleared first so repeated opens don't stack entries; this also runs for the back and
        // publish clicks.
        cityData.clear()
        when (view!!.id) {
            R.id.ll_back -> finish()
            R.id.ll_tab1 -> {
                // Returns without a picker while tags haven't loaded; once they have, city must be
                // non-null or this throws.
                cityData.addAll((tagVo ?: return).city!!)
                // Index 0 is always the leading entry, so the picker's first row maps to it.
                cityData.add(0, allItem)
                showSelectItem(cityData, ll_tab1)
            }
            R.id.ll_tab2 -> {
                // A fixed three-option list built locally, so it works before tags load; only the
                // second option has an id, desc.
                val data = ArrayList<TagItemVo>()
                data.add(TagItemVo().apply {
                    id = ""
                    name = ""
                })
                data.add(TagItemVo().apply {
                    id = "desc"
                    name = ""
                })
                data.add(TagItemVo().apply {
                    id = ""
                    name = ""
                })
                showSelectItem(data, ll_tab2)
            }
            R.id.ll_tab3 -> {
                cityData.addAll((tagVo ?: return).house_room_num!!)
                cityData.add(0, allItem)
                showSelectItem(cityData, ll_tab3)
            }
            R.id.ll_tab4 -> {
                cityData.addAll((tagVo ?: return).house_mode!!)
                cityData.add(0, allItem)
                showSelectItem(cityData, ll_tab4)
            }
            R.id.tv_publish -> {
                val map = HashMap<String, String>()
                map["flag"] = "2"
                map[""] = "0"
                gotoActivityWithData(HousePublishActivity::class.java, map)
            }
            R.id.action_title -> {
                gotoActivityWithData(SearchHouseActivity::class.java, "2")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_tennancy)

        initNetworkFilter()
    }

    // Each reply is routed by its path in onDataReceived.
    override fun initData() {
        ApiRequests.fetchAdvertDataAct(this,"")
        ApiRequests.fetchTagsAct(this)
        // Uses the fields' starting values: page 1 and empty filters.
        ApiRequests.fetchHouseList(this,"",cityId,field,modeId,roomId,"",page.toString(),priceDesc,roomName,"",typeId)
    }

    // Builds parallel image and title lists with one index per advert; every advert needs a
    // non-null img and title.
    private fun setBanner(data: ArrayList<AdvertVo>){
        val banners = ArrayList<String>()
        val strings = ArrayList<String>()
        for (i in 0 until data.size) {
            banners.add(data[i].img!!)
            strings.add(data[i].title!!)
        }

        // Reached only when at least one advert arrived, so the banner stays hidden otherwise.
        banner.visibility = View.VISIBLE
        banner.a(1)
        banner.a(GlideImageLoader())
        banner.b(banners)
        banner.a(com.youth.banner.h_2.n)
        banner.a(true)
        banner.b(true)
        //设置标题集合
        banner.a(strings)
        banner.b(3000)
        banner.c(5)
        // The listener gets the same list whose order built the images, so banner positions match
        // data indexes.
        banner.a(AdvertBannerClickListener(this,data))
        banner.b()
    }

    // Dispatches on the request path passed as type; a null type or an unknown path is ignored.
    override fun onDataReceived(response: String?, type: String?) {
        if (type == null) {
            return
        }
        when (type) {
            "/index/getAdvertData" -> {
                // The TypeToken subclass keeps the AdvertVo element type, so Gson builds AdvertVo
                // items and not maps.
                val founders = AdvertTypeToken().type
                val data = Gson().fromJson<ArrayList<AdvertVo>>(response, founders)
                if (data!=null && data.size>0)
                    setBanner(data)
            }
            "/index/getTag" -> {
                // Replaces any earlier tags; the tab pickers read from this.
                tagVo = Gson().fromJson(response, TagVo::class.java)
            }
            "/house/getList" -> {
                val data = Gson().fromJson(response, HousePageVo::class.java)
                // A page-1 reply, from a refresh or the first load, clears old rows before adding.
                if (page == 1) {
                    adapter!!.clear()
                }
                if (data.data != null && data.data!!.size > 0) {
                    adapter!!.addItems(data.data!!)
                } else {
                    // An empty later page undoes the increment, e.g. page 3 returns nothing and
                    // drops to 2, so the next scroll asks for 3 again.
                    if (page != 1) {
                        page--
                    }
                }
                // Reports how many rows arrived, 0 when data is null.
                lv_list.refreshComplete(data.data?.size ?: 0)
                lRecyclerViewAdapter!!.notifyDataSetChanged()
            }
        }
    }

    // Shows a one-level picker of the names; the listener gets the same list and tab view, so a
    // picked index maps back to its item. Every name must be non-null.
    private fun showSelectItem(list: ArrayList<TagItemVo>, linearLayout: LinearLayout) {
        val list_str = ArrayList<String>()
        for (type in list) {
            list_str.add(type.name!!)
        }
        val pvOptions = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, FilterTagClickListener(this, linearLayout, list))
                .c("")
                .d(16)
                .e(Color.LTGRAY)
                .a(0, 0, 0)
                .b(Color.WHITE)
                .m(Color.WHITE)
                .n(Color.LTGRAY)
                .c(resources.getColor(R.color.t333333))
                .j(resources.getColor(R.color.tFF8C13))
                .k(Color.BLACK)
                .d(true)
                .b(false)
                .g(0)
                .a(NoopSelectListener)
                .a<String>()
        pvOptions.a(list_str)//一级选择器
        pvOptions.l()
    }

}
