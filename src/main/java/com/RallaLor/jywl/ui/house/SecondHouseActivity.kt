/*
 * Shows a pageable list of houses under an advert banner, with three tabs that open single-choice
 * pickers. onCreate sets the layout and then calls findView, which builds the adapter chain
 * (HouseAdapter wrapped in LRecyclerViewAdapter) and wires the listeners. initData fires three
 * requests, and each reply comes back through onDataReceived, dispatched on its request path.
 * Adverts become the banner, tags are kept in tagVo to feed the first and third pickers, and house
 * results fill the adapter one page at a time using the filter fields and the page counter.
 */
package com.RallaLor.jywl.ui.house

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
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
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youth.banner.Banner
import com.youth.banner.h_2
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import java.util.ArrayList
import java.util.HashMap

class SecondHouseActivity : BaseActivity(), View.OnClickListener {

    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Filter values and the page number sent with fetchHouseList; internal, so other classes in
     * the same module can change them before a reload.
     */
    internal var cityId: String = ""
    internal var field: String = ""
    internal var modeId: String = ""
    internal var roomId: String = ""
    internal var roomName: String = ""
    internal var typeId: String = ""
    internal var priceDesc: String = ""
    internal var page: Int = 1

    internal var adapter: HouseAdapter? = null
    /**
     * Starts empty and is handed to the adapter once in findView; later results go through
     * adapter.addItems, not this list.
     */
    private var list: ArrayList<HouseVo>? = null
    private var tagVo: TagVo? = null
    /**
     * Reused buffer for the city and room-count pickers; onClick clears it on every click so
     * entries from an earlier opening do not pile up.
     */
    var cityData: ArrayList<TagItemVo> = ArrayList()
    /**
     * One shared item inserted at the head of both the city list and the room-count list, giving
     * each picker an extra first entry.
     */
    private var allItem: TagItemVo = TagItemVo()

    fun findView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.action_title).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_publish).setOnClickListener(this)


        findViewById<LinearLayout>(R.id.ll_tab1).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_tab2).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_tab3).setOnClickListener(this)


        list = arrayListOf()
        layoutManager = LinearLayoutManager(this)
        findViewById<LRecyclerView>(R.id.lv_list).layoutManager = layoutManager//init a LinearLayoutManager
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)//set style
        //add a divider item decoration

        var divider = DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(divider)
        adapter = HouseAdapter(this)
        adapter!!.replaceItems(list!!)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)

        findViewById<LRecyclerView>(R.id.lv_list).adapter = mLRecyclerViewAdapter

        mLRecyclerViewAdapter!!.m()


        // Refresh and load-more are handled by separate listener objects that are given this
        // activity.
        findViewById<LRecyclerView>(R.id.lv_list).setOnRefreshListener(RefreshListener(this))
        //set load more listener to the RecyclerView
        findViewById<LRecyclerView>(R.id.lv_list).setOnLoadMoreListener(LoadMoreListener(this))
        adapter!!.setClickListener(ItemClickListener(this))


        findViewById<NestedScrollView>(R.id.nestedSV).setOnScrollChangeListener(ScrollListener(this))

        allItem.name = ""
        allItem.id = ""
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        cityData.clear()

        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.action_title ->
                gotoActivityWithData(SearchHouseActivity::class.java, "3")
            R.id.ll_tab1 -> {
                // Before tags arrive tagVo is null and the click does nothing; a null city list
                // throws. With 5 cities in the response, the picker shows 6 entries, with the
                // shared item at index 0.
                cityData.addAll((tagVo ?: return).city!!)
                cityData.add(0, allItem)
                showSelectItem(cityData, findViewById(R.id.ll_tab1))
            }
            R.id.ll_tab2 -> {
                // Unlike the other tabs, this list is built locally from three fixed items, the
                // second with id "desc", so it works before tags load.
                var data: ArrayList<TagItemVo> = ArrayList()

                var tagItem = TagItemVo()
                tagItem.id = ""
                tagItem.name = ""
                data.add(tagItem)

                tagItem = TagItemVo()
                tagItem.id = "desc"
                tagItem.name = ""
                data.add(tagItem)

                tagItem = TagItemVo()
                tagItem.id = ""
                tagItem.name = ""
                data.add(tagItem)

                showSelectItem(data, findViewById(R.id.ll_tab2))
            }
            R.id.ll_tab3 -> {
                cityData.addAll((tagVo ?: return).house_room_num!!)
                cityData.add(0, allItem)
                showSelectItem(cityData, findViewById(R.id.ll_tab3))
            }
            R.id.tv_publish -> {
                val params = HashMap<String, String>()
                params["flag"] = "3"
                params[""] = "0"
                gotoActivityWithData(HousePublishActivity::class.java, params)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_secondhouse)

        findView()

    }

    override fun initData() {
        ApiRequests.fetchAdvertDataAct(this, "")
        ApiRequests.fetchTagsAct(this)
        // The house request sends the filter fields and page as text; since page starts at 1, the
        // first reply clears and refills the adapter.
        ApiRequests.fetchHouseList(this, "", cityId, field, modeId, roomId, "", page.toString(), typeId, roomName, "", priceDesc)
    }


    private fun setBanner(bannerObj: ArrayList<AdvertVo>) {

        val images: ArrayList<String> = ArrayList()
        val titles: ArrayList<String> = ArrayList()

        // Builds images and titles as parallel lists so banner position i matches bannerObj[i],
        // which the click listener receives whole; a missing img or title throws here.
        for (i in bannerObj.indices) {
            images.add(bannerObj[i].img!!)
            titles.add(bannerObj[i].title!!)
        }

        val banner = findViewById<Banner>(R.id.banner)
        banner.setVisibility(View.VISIBLE)
        banner.a(1)
        //设置图片加载器
        banner.a(GlideImageLoader())
        //设置图片集合
        banner.b(images)
        banner.a(h_2.n)
        banner.a(true)
        banner.b(true)
        banner.a(titles)
        banner.b(3000)
        banner.c(5)
        //设置点击监听器
        banner.a(BannerClickListener2(this, bannerObj))
        //banner设置方法全部调用完毕时最后调用
        banner.b()
    }

    override fun onDataReceived(res: String?, incode: String?) {

        // A null path ignores the reply, and an unmatched path falls through the when with no
        // effect.
        if (incode != null) {
            when (incode) {
                "/index/getAdvertData" -> {
                    val listType = object : TypeToken<ArrayList<AdvertVo>>() {}.type
                    val vo = Gson().fromJson<ArrayList<AdvertVo>>(res, listType)
                    // A null or empty advert list skips setBanner entirely.
                    if (vo != null && vo.size > 0) {
                        setBanner(vo)
                    }
                }
                "/house/getList" -> {
                    // Page 1 replaces the list and later pages append. When a later page comes
                    // back null or empty, page steps back to the last page that had data: a
                    // request for page 4 with no items leaves page at 3.
                    val houseVo = Gson().fromJson(res, HousePageVo::class.java)
                    if (page == 1) {
                        adapter!!.clear()
                    }
                    if (houseVo.data != null) {
                        if (houseVo.data!!.size > 0) {
                            adapter!!.addItems(houseVo.data!!)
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
                    // refreshComplete gets the number of items in this reply, or 0 when data is
                    // null, not the adapter total.
                    findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(houseVo.data?.size ?: 0)
                    // The wrapper is notified rather than HouseAdapter, because the wrapper is
                    // what the LRecyclerView holds.
                    mLRecyclerViewAdapter!!.notifyDataSetChanged()
                }
                "/index/getTag" -> {
                    // Only stored; the pickers read it on the next tab click, so tab clicks made
                    // before this arrives are ignored.
                    tagVo = Gson().fromJson(res, TagVo::class.java)
                }
            }
        }


    }

    private fun showSelectItem(dataList: ArrayList<TagItemVo>, ll: LinearLayout) {


        // values mirrors dataList index for index, so a chosen index points at the matching
        // TagItemVo that SecondHouseTagListener receives with dataList; a null name throws.
        val values: ArrayList<String> = ArrayList()
        for (i in dataList.indices) {
            values.add(dataList[i].name!!)
        }
        val singlePicker = OptionsPickerBuilder(this, SecondHouseTagListener(this, ll, dataList))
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
                .a(NoOpItemListener)
                .a<String>()

        //添加数据
        singlePicker.a(values)
        singlePicker.l()
    }


}
