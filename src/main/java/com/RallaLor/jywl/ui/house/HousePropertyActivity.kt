/*
 * Shows a property home screen: an advert banner above three house lists, plus rows that open
 * separate listing screens. onCreate inflates the layout and sets up three matching RecyclerView
 * stacks in initNetworkFilter. initData sends two requests through ApiRequests, and onDataReceived
 * routes each JSON reply by its request path: adverts feed setBanner, and the house index fills
 * the three adapters. The adapters start empty, so each list stays blank until the index reply
 * arrives, and a section whose list comes back empty is hidden.
 */
package com.RallaLor.jywl.ui.house

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.HouseAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.obj.HouseIndexVo
import com.RallaLor.jywl.obj.HouseVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.GlideImageLoader
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.youth.banner.h_2
import com.RallaLor.jywl.utils.DividerDecoration
import kotlinx.android.synthetic.main.act_house_property.*
import java.lang.reflect.Type

class HousePropertyActivity : BaseActivity(), View.OnClickListener {

    /**
     * Each LRecyclerViewAdapter wraps the HouseAdapter with the same suffix; all three are created
     * only in initNetworkFilter.
     */
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var mLRecyclerViewAdapter1: LRecyclerViewAdapter? = null
    private var mLRecyclerViewAdapter2: LRecyclerViewAdapter? = null
    /**
     * adapter receives the index's two list, adapter1 its one list and adapter2 its three list.
     */
    internal var adapter: HouseAdapter? = null
    internal var adapter1: HouseAdapter? = null
    internal var adapter2: HouseAdapter? = null
    private var list: ArrayList<HouseVo>? = null
    private var list1: ArrayList<HouseVo>? = null
    private var list2: ArrayList<HouseVo>? = null
    private var layoutManager: LinearLayoutManager? = null
    private var layoutManager1: LinearLayoutManager? = null
    private var layoutManager2: LinearLayoutManager? = null

    /**
     * Must run after setContentView, because the synthetic view properties look up views in the
     * inflated layout. Builds three lists the same way: own layout manager, one shared divider,
     * pull refresh and load more off, and a different click listener per list.
     */
    fun initNetworkFilter() {
        tv_title.text = ""
        ll_back.setOnClickListener(this)
        ll_tenancy.setOnClickListener(this)
        ll_new.setOnClickListener(this)
        ll_second.setOnClickListener(this)
        list = ArrayList()
        list1 = ArrayList()
        list2 = ArrayList()
        // One decoration instance is added to all three lists.
        val divider: DividerDecoration = DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build()
        // Each RecyclerView needs its own LinearLayoutManager, since a manager can be attached to
        // only one RecyclerView at a time.
        layoutManager = LinearLayoutManager(this)
        layoutManager1 = LinearLayoutManager(this)
        layoutManager2 = LinearLayoutManager(this)
        lv_list.setLayoutManager(layoutManager)
        lv_list.setRefreshProgressStyle(22)
        adapter = HouseAdapter(this)
        // Starts the adapter on an empty list; real items arrive later in onDataReceived.
        adapter!!.replaceItems(list!!)
        // The RecyclerView gets this wrapping adapter, not the HouseAdapter directly.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        lv_list.addItemDecoration(divider)
        lv_list.setAdapter(mLRecyclerViewAdapter)
        // Paging is off for all three lists: each list is filled in one go from the single index
        // reply.
        lv_list.setPullRefreshEnabled(false)
        lv_list.setLoadMoreEnabled(false)
        // Item clicks here go to HousePropertyItemClickListener, while lists 1 and 2 get the rent
        // and sale listeners.
        adapter!!.setClickListener(HousePropertyItemClickListener(this))

        lv_list1.setLayoutManager(layoutManager1)
        lv_list1.setRefreshProgressStyle(22)
        lv_list1.addItemDecoration(divider)
        adapter1 = HouseAdapter(this)
        adapter1!!.replaceItems(list1!!)
        mLRecyclerViewAdapter1 = LRecyclerViewAdapter(this.adapter1)
        lv_list1.setAdapter(mLRecyclerViewAdapter1)
        lv_list1.setPullRefreshEnabled(false)
        lv_list1.setLoadMoreEnabled(false)
        adapter1!!.setClickListener(HousePropertyRentItemClickListener(this))

        lv_list2.setLayoutManager(layoutManager2)
        lv_list2.setRefreshProgressStyle(22)
        lv_list2.addItemDecoration(divider)
        adapter2 = HouseAdapter(this)
        adapter2!!.replaceItems(list2!!)
        mLRecyclerViewAdapter2 = LRecyclerViewAdapter(this.adapter2)
        lv_list2.setAdapter(mLRecyclerViewAdapter2)
        lv_list2.setPullRefreshEnabled(false)
        lv_list2.setLoadMoreEnabled(false)
        adapter2!!.setClickListener(HousePropertySaleItemClickListener(this))
    }

    /**
     * Hides the keyboard first, then opens the matching listing screen, or closes this one for the
     * back row; other ids do nothing. v is asserted non-null, so a null view throws.
     */
    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_tenancy -> gotoActivity(TennancyActivity::class.java)
            R.id.ll_new -> gotoActivity(NewHouseActivity::class.java)
            R.id.ll_second -> gotoActivity(SecondHouseActivity::class.java)
            R.id.ll_back -> finish()
            else -> {
            }
        }
    }

    /**
     * Only sets up views; no request is sent from this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_house_property)
        initNetworkFilter()
    }

    /**
     * Both requests pass this activity, and their replies come back through onDataReceived keyed
     * by path; each reply branch updates different views, so neither depends on the other.
     */
    override fun initData() {
        ApiRequests.fetchAdvertDataAct(this, "")
        ApiRequests.fetchHouseIndex(this)
    }

    /**
     * Splits the adverts into parallel picture and title lists, where the same index means the
     * same advert, then configures and starts the banner. The full adverts list goes to
     * HouseBannerClickListener. An advert with a null img or title throws at the !! assertion.
     */
    private fun setBanner(adverts: ArrayList<AdvertVo>) {
        val listPic = ArrayList<String>()
        val listTitle = ArrayList<String>()
        for (i in adverts.indices) {
            val pic: String = adverts[i].img!!
            listPic.add(pic)
            val title: String = adverts[i].title!!
            listTitle.add(title)
        }
        banner.a(1)
        banner.a(GlideImageLoader())
        banner.b(listPic)
        banner.a(h_2.n)
        banner.a(true)
        banner.b(true)
        banner.a(listTitle)
        banner.b(3000)
        banner.c(5)
        banner.a(HouseBannerClickListener(this, adverts))
        banner.b()
    }

    /**
     * Dispatches on the request path; any other url, including null, is ignored. Each reply is
     * parsed with a new Gson instance.
     */
    override fun onDataReceived(result: String?, url: String?) {
        when (url) {
            "/index/getAdvertData" -> {
                // A TypeToken subclass lets Gson keep the generic ArrayList<AdvertVo> type instead
                // of a raw list whose element type has been erased.
                val token2: Type = AdvertListTypeToken().type
                val advertList2: ArrayList<AdvertVo> = Gson().fromJson(result, token2)
                setBanner(advertList2)
            }
            "/house/index" -> {
                // one, three and two are each asserted non-null in that order, so a reply missing
                // one of them throws there and leaves the later sections unchanged.
                val bean: HouseIndexVo = Gson().fromJson(result, HouseIndexVo::class.java)
                // Example: one with 3 houses shows ll_newhouse and fills adapter1; one with 0
                // hides the section and leaves adapter1's earlier items in place.
                if (bean.one!!.size > 0) {
                    ll_newhouse.visibility = View.VISIBLE
                    adapter1!!.replaceItems(bean.one)
                } else {
                    ll_newhouse.visibility = View.GONE
                }
                if (bean.three!!.size > 0) {
                    ll_secondhouse.visibility = View.VISIBLE
                    adapter2!!.replaceItems(bean.three)
                } else {
                    ll_secondhouse.visibility = View.GONE
                }
                // The two list goes to the first RecyclerView (adapter), shown under
                // ll_tenancyhouse.
                if (bean.two!!.size > 0) {
                    ll_tenancyhouse.visibility = View.VISIBLE
                    adapter!!.replaceItems(bean.two)
                } else {
                    ll_tenancyhouse.visibility = View.GONE
                }
            }
        }
    }
}
