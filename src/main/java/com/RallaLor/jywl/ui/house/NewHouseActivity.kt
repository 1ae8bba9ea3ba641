/*
 * Shows a filterable, paged list of new houses with an advert banner on top. findView wires the
 * list, the tabs and the listener objects, each of which is given the activity. initData sends
 * requests for adverts, tags and houses, and onDataReceived handles each reply by its request
 * path. The filter values and page number live in fields with getters and setters, so the listener
 * objects can read and change them. The city and house-type tabs do nothing until the tags reply
 * has set tagVo.
 */
package com.RallaLor.jywl.ui.house

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.HouseAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.obj.HousePageVo
import com.RallaLor.jywl.obj.HouseVo
import com.RallaLor.jywl.obj.TagItemVo
import com.RallaLor.jywl.obj.TagVo
import com.RallaLor.jywl.obj.UserVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.utils.GlideImageLoader
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.banner.Banner
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

class NewHouseActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the house rows. It is wrapped by mLRecyclerViewAdapter, which must be notified after
     * each change, as onDataReceived does.
     */
    private lateinit var adapter: HouseAdapter
    private lateinit var mLRecyclerViewAdapter: LRecyclerViewAdapter
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Starts empty and is handed to the adapter once in findView.
     */
    private lateinit var list: ArrayList<HouseVo>
    private var city_id = ""
    private var mode_id = ""
    private var type_id = ""
    /**
     * Stays null until the "/index/getTag" reply arrives. While it is null, tabs 1 and 3 return
     * from onClick without showing a picker.
     */
    private var tagVo: TagVo? = null
    private var room_id = ""
    private var room_name = ""
    private var priceDesc = ""
    /**
     * One-based page number sent with the house request. Page 1 clears the list before rows are
     * added.
     */
    private var page = 1
    private var field = ""
    /**
     * Reused picker buffer that onClick clears on every click. Tab 1 refills it with cities and
     * tab 3 with house types.
     */
    private var cityData = ArrayList<TagItemVo>()
    /**
     * Inserted at index 0 of the city and house-type pickers. Its id and name are set at the end
     * of findView.
     */
    private var allCityItem = TagItemVo()
    private var topHeight: Int? = null

    /**
     * Looks views up by id, so it must run after setContentView, as onCreate does.
     */
    fun findView() {
        val back = findViewById<LinearLayout>(R.id.ll_back)
        back.setOnClickListener(this)
        findViewById<TextView>(R.id.action_title).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_publish).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_publish).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_tab1).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_tab2).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_tab3).setOnClickListener(this)
        // Created before replaceItems so the adapter starts with no rows.
        list = ArrayList()
        val sm = findViewById<RecyclerView>(R.id.lv_list)
        sm.layoutManager = LinearLayoutManager(this)
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)
        val divider = DividerDecoration.DividerBuilder(this@NewHouseActivity).setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(divider)
        adapter = HouseAdapter(this@NewHouseActivity)
        adapter.replaceItems(list)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        findViewById<LRecyclerView>(R.id.lv_list).adapter = mLRecyclerViewAdapter
        mLRecyclerViewAdapter.m()
        findViewById<LRecyclerView>(R.id.lv_list).setLoadMoreEnabled(true)
        // Both listeners get the activity, which gives them access to the page and filter
        // accessors below.
        findViewById<LRecyclerView>(R.id.lv_list).setOnRefreshListener(NewHouseRefreshListener(this))
        findViewById<LRecyclerView>(R.id.lv_list).setOnLoadMoreListener(NewHouseLoadMoreListener(this))
        adapter.setClickListener(HouseItemClickListener2((this)))
        findViewById<NestedScrollView>(R.id.nestedSV).setOnScrollChangeListener(HouseScrollListener2(this))
        allCityItem.setName("")
        allCityItem.setId("")
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        // Clearing first stops repeated clicks from piling up entries from earlier pickers.
        cityData.clear()
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.action_title ->
                gotoActivityWithData(SearchHouseActivity::class.java, "1")

            R.id.ll_tab1 -> {
                // The elvis return leaves onClick if tags have not loaded. The !! throws if the
                // tags reply had no city list.
                cityData.addAll((tagVo ?: return).city!!)
                // Shifts every city down one place, so three cities give a four-row picker.
                cityData.add(0, allCityItem)
                showSelectItem(cityData, findViewById(R.id.ll_tab1))
            }
            R.id.ll_tab2 -> {
                // Tab 2 uses a fixed three-entry list built here rather than from tagVo. Only the
                // middle entry has the id "desc".
                val dAL = ArrayList<TagItemVo>()
                val vm = TagItemVo()
                vm.setId("")
                vm.setName("")
                dAL.add(vm)
                val vm1 = TagItemVo()
                vm1.setId("desc")
                vm1.setName("")
                dAL.add(vm1)
                val vm2 = TagItemVo()
                vm2.setId("")
                vm2.setName("")
                dAL.add(vm2)
                showSelectItem(dAL, findViewById(R.id.ll_tab2))
            }
            R.id.ll_tab3 -> {
                cityData.addAll((tagVo ?: return).house_type!!)
                cityData.add(0, allCityItem)
                showSelectItem(cityData, findViewById(R.id.ll_tab3))
            }
            R.id.tv_publish -> {
                val map = HashMap<String, String>()
                map["flag"] = "0"
                map[""] = "0"
                gotoActivityWithData(HousePublishActivity::class.java, map)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_newhouse)
        findView()
    }

    override fun initData() {
        // Each reply returns through onDataReceived under its path. The house request reads the
        // current filter fields and page, so any change to them affects the next fetch.
        ApiRequests.fetchAdvertDataAct(this, "")
        ApiRequests.fetchTagsAct(this)
        ApiRequests.fetchHouseList(this, "", city_id, mode_id, room_id, room_name, "", page.toString(), field, priceDesc, "", type_id)
    }

    /**
     * Fills imgs and titles in step, so index i in both comes from bannerObj[i]. A null img or
     * title throws at the !!.
     */
    private fun setBanner(bannerObj: ArrayList<AdvertVo>) {
        val imgs = ArrayList<String>()
        val titles = ArrayList<String>()
        for (i in bannerObj.indices) {
            imgs.add(bannerObj[i].img!!)
            titles.add(bannerObj[i].title!!)
        }
        // The banner only becomes visible once a non-empty advert list arrives.
        findViewById<FrameLayout>(R.id.banners).visibility = View.VISIBLE
        findViewById<Banner>(R.id.banners).a(1)
        findViewById<Banner>(R.id.banners).a(GlideImageLoader())
        findViewById<Banner>(R.id.banners).b(imgs)
        //设置banner动画效果
        findViewById<Banner>(R.id.banners).a(com.youth.banner.h_2.n)
        //设置自动轮播
        findViewById<Banner>(R.id.banners).a(true)
        findViewById<Banner>(R.id.banners).b(true)
        findViewById<Banner>(R.id.banners).a(titles)
        //设置轮播时间
        findViewById<Banner>(R.id.banners).b(3000)
        //设置指示器位置（当banner模式中有指示器时）
        findViewById<Banner>(R.id.banners).c(5)
        // The click listener gets the same advert list the images were built from, so banner
        // positions line up with it.
        findViewById<Banner>(R.id.banners).a(BannerClickListener(this@NewHouseActivity, bannerObj))
        findViewById<Banner>(R.id.banners).b()
    }

    override fun onDataReceived(res: String?, incode: String?) {
        // Replies with an unlisted path are ignored.
        when (incode) {
            "/index/getAdvertData" -> {
                // The TypeToken keeps the AdvertVo element type, which Gson needs to parse a
                // generic list.
                val type = object : TypeToken<ArrayList<AdvertVo>>() {

                }.type
                val list = Gson().fromJson<ArrayList<AdvertVo>>(res, type)
                if (list != null && list.size > 0) {
                    setBanner(list)
                }
            }
            "/house/getList" -> {
                val vo = Gson().fromJson(res, HousePageVo::class.java)
                // On page 1 the reply replaces the list. Later pages append to it.
                if (page == 1) {
                    adapter.clear()
                }
                if (vo.data != null && vo.data!!.size > 0) {
                    adapter.addItems(vo.data!!)
                } else {
                    // A later page with no rows steps page back: if page 3 comes back empty, page
                    // becomes 2, the last page that had rows.
                    if (page != 1)
                        page--
                }
                // Passes the number of rows received, or 0 when data is null.
                findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(vo.data?.size ?: 0)
                mLRecyclerViewAdapter.notifyDataSetChanged()
            }
            "/index/getTag" -> {
                // Replacing tagVo here is what enables tabs 1 and 3.
                tagVo = Gson().fromJson(res, TagVo::class.java)
            }
        }
    }

    fun getTopHeight(): Int? {
        return topHeight
    }

    fun setTopHeight(ca: Int?) {
        topHeight = ca
    }

    /**
     * Copies names in order, so picker row i corresponds to list[i]. TagSelectListener gets the
     * original list and the tab so it can map a choice back. A null name throws at the !!.
     */
    private fun showSelectItem(list: ArrayList<TagItemVo>, ll: LinearLayout) {
        val list2 = ArrayList<String>()
        for (i in 0 until list.size) {
            list2.add(list[i].name!!)
        }
        val wv = OptionsPickerBuilder(this, TagSelectListener(this, ll, list))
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
                .a(EmptyOptionsListener)
                .a<String>()
        wv.a(list2)
        wv.l()
    }

    /**
     * Sort field sent with the house request. It is empty by default.
     */
    fun getField(): String {
        return field
    }

    fun setField(field: String) {
        this.field = field
    }

    fun getPage(): Int {
        return page
    }

    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * These filter accessors feed the house request parameters in initData.
     */
    fun getModeId(): String {
        return mode_id
    }

    fun setModeId(modeId: String) {
        this.mode_id = modeId
    }

    fun getTypeId(): String {
        return type_id
    }

    fun setTypeId(typeId: String) {
        this.type_id = typeId
    }

    fun getRoomId(): String {
        return room_id
    }

    fun setRoomId(roomId: String) {
        this.room_id = roomId
    }

    fun getRoomName(): String {
        return room_name
    }

    fun setRoomName(roomName: String) {
        this.room_name = roomName
    }

    fun getPriceDesc(): String {
        return priceDesc
    }

    fun setPriceDesc(priceDesc: String) {
        this.priceDesc = priceDesc
    }

    fun getCityId(): String {
        return city_id
    }

    fun setCityId(cityId: String) {
        this.city_id = cityId
    }

    /**
     * Delegates to getUser and saveUser from BaseActivity.
     */
    fun getUserVo(): UserVo {
        return getUser()
    }

    fun setUserVo(userVo: UserVo) {
        saveUser(userVo)
    }

    /**
     * Returns the live buffer, which the next onClick clears and refills.
     */
    fun getCityData(): ArrayList<TagItemVo> {
        return cityData
    }

    /**
     * Replaces the buffer object. onClick then clears and fills whichever list was set here.
     */
    fun setCityData(aa: ArrayList<TagItemVo>) {
        this.cityData = aa
    }

    fun getHouseAdapter(): HouseAdapter {
        return adapter
    }

    /**
     * Replaces only this field. mLRecyclerViewAdapter and the list view keep wrapping the adapter
     * created in findView.
     */
    fun setHouseAdapter(aa: HouseAdapter) {
        this.adapter = aa
    }

    /**
     * Exposes gotoActivity so listener objects holding this activity can open other screens.
     */
    fun startPage(c: Class<*>) {
        gotoActivity(c)
    }
}
