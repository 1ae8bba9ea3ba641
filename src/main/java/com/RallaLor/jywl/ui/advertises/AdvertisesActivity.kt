/*
 * Shows a job-advert screen with a banner, three filter tabs (city, job type, salary) and a paged,
 * refreshable list. Requests go out through ApiRequests, and every reply returns through
 * onDataReceived, keyed by endpoint path. That method stores the tag data, fills or extends the
 * list, or builds the banner. The filter ids and page number are shared state sent with each
 * /job/getList request, and a reply for page 1 always clears the list first.
 */
package com.RallaLor.jywl.ui.advertises

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.AdvertisesAdapter
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.obj.AdvertisesPageVo
import com.RallaLor.jywl.obj.AdvertisesVo
import com.RallaLor.jywl.obj.TagItemVo
import com.RallaLor.jywl.obj.TagVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.utils.GlideImageLoader
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.youth.banner.Banner
import com.youth.banner.h_2
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

class AdvertisesActivity : BaseActivity(), View.OnClickListener {

    /**
     * Filter choices from /index/getTag; each tab lists its city, job_type or job_salary group
     * from here.
     */
    private var mTagVo: TagVo? = null

    internal var adapter: AdvertisesAdapter? = null

    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var list: ArrayList<AdvertisesVo>? = null
    /**
     * Filter ids start empty and are sent as they stand in every /job/getList request.
     */
    internal var city_id = ""
    internal var salary_id = ""
    internal var type_id = ""
    /**
     * Page of the last list request: on page 1 the reply replaces the list, and on higher pages it
     * appends.
     */
    internal var page: Int = 0
	/**
	 * Scratch list for the tag picker, cleared on every click and refilled with mTagItemVo plus
	 * one tag group.
	 */
	var classData: ArrayList<TagItemVo> = ArrayList()
	/**
	 * Extra first picker entry, named 全部 with an empty id in onCreate; the same object is inserted
	 * for every tab.
	 */
	private var mTagItemVo: TagItemVo = TagItemVo()
    /**
     * Wires the click listeners and the list (divider, adapter wrapped in LRecyclerViewAdapter,
     * refresh, load-more and scroll callbacks), then asks for page 1 with the current filters.
     */
    fun initNetworkFilter() {
		findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
		findViewById<TextView>(R.id.action_title).setOnClickListener(this)
		findViewById<TextView>(R.id.tv_invitation).setOnClickListener(this)
		findViewById<LinearLayout>(R.id.ll_tab1).setOnClickListener(this)
		findViewById<LinearLayout>(R.id.ll_tab2).setOnClickListener(this)
		findViewById<LinearLayout>(R.id.ll_tab3).setOnClickListener(this)

        list = ArrayList()
        layoutManager = LinearLayoutManager(this)
		findViewById<LRecyclerView>(R.id.lv_list).layoutManager = layoutManager
		findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)

        val dividerDecoration = DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0).build()
		findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(dividerDecoration)

        adapter = AdvertisesAdapter(this)
        // The adapter starts from the empty list; rows arrive later through addItems in
        // onDataReceived.
        adapter!!.replaceItems(list!!)

        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
		findViewById<LRecyclerView>(R.id.lv_list).setAdapter(mLRecyclerViewAdapter)
        mLRecyclerViewAdapter!!.m()

        //click event
        adapter!!.setClickListener(AdvertisesItemClickListener(this))
        //refresh and load more callback
		findViewById<LRecyclerView>(R.id.lv_list).setOnRefreshListener(AdvertisesRefreshListener(this))
		findViewById<LRecyclerView>(R.id.lv_list).setOnLoadMoreListener(AdvertisesLoadMoreListener(this))
		findViewById<NestedScrollView>(R.id.nestedSVm).setOnScrollChangeListener(AdvertisesScrollListener(this))

        //加载第一页
        page = 1
        // Because page is 1, the /job/getList reply clears the adapter before adding rows.
        ApiRequests.fetchJobListStatic(this, city_id, salary_id, type_id, "", page.toString() + "", "")

    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
		// Cleared before the when so that each tab opens with only its own tags, not those left
		// from another tab.
		classData.clear()
		when (v!!.id) {
					R.id.action_title -> gotoActivity(SearchAdvertisesActivity::class.java)
					R.id.ll_back -> finish()
					R.id.tv_invitation -> {
				// Publishing needs a logged-in user; without one, the tap opens LoginActivity
				// instead.
				if (user == null) {
					gotoActivity(LoginActivity::class.java)
					return
				}
				gotoActivityWithData(AdvertisesPublishActivity::class.java,"0")
			}
			R.id.ll_tab1 -> {
				// Needs the /index/getTag response first, because mTagVo stays null until it
				// arrives and until then the tap does nothing.
				classData.addAll((mTagVo ?: return).city!!)
				// Inserted after addAll so that the 全部 entry is always row 0; for example, city
				// tags [A, B] become [全部, A, B].
				classData.add(0,mTagItemVo)
				showSelectItem(classData,findViewById<LinearLayout>(R.id.ll_tab1))
			}
			R.id.ll_tab2 -> {
				classData.addAll((mTagVo ?: return).job_type!!)
				classData.add(0,mTagItemVo)
				showSelectItem(classData,findViewById<LinearLayout>(R.id.ll_tab2))
			}
			R.id.ll_tab3 -> {
				classData.addAll((mTagVo ?: return).job_salary!!)
				classData.add(0,mTagItemVo)
				showSelectItem(classData,findViewById<LinearLayout>(R.id.ll_tab3))
			}
		}
    }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.act_advertises)
		initNetworkFilter()
		// Set after initNetworkFilter, which is enough because mTagItemVo is read only when a tab
		// is tapped.
		mTagItemVo.name = "全部"
		mTagItemVo.id = ""
	}
    /**
     * Requests the 招聘广告 banner adverts, the filter tags and page 1 of the list; each reply returns
     * to onDataReceived.
     */
    override fun initData() {
        ApiRequests.fetchAdvertDataAct(this, "招聘广告")
        ApiRequests.fetchTagsAct(this)
        page = 1
        ApiRequests.fetchJobListStatic(this, city_id, salary_id, type_id, "", page.toString() + "", "")
    }

    private fun setBanner(list: ArrayList<AdvertVo>) {
        val imgs = ArrayList<String>()
        val titles = ArrayList<String>()
        for (i in list.indices) {
            // imgs and titles are filled in the same order, so index i of each belongs to list[i].
            imgs.add(list[i].img!!)
            titles.add(list[i].title!!)
        }

		findViewById<Banner>(R.id.bannerss).visibility = View.VISIBLE
		findViewById<Banner>(R.id.bannerss).a(1)
		findViewById<Banner>(R.id.bannerss).a(GlideImageLoader())
		findViewById<Banner>(R.id.bannerss).b(imgs)
		findViewById<Banner>(R.id.bannerss).a(h_2.n)
		findViewById<Banner>(R.id.bannerss).a(true)
		findViewById<Banner>(R.id.bannerss).b(true)
		findViewById<Banner>(R.id.bannerss).a(titles)
		findViewById<Banner>(R.id.bannerss).b(3000)
		findViewById<Banner>(R.id.bannerss).c(5)
		// The listener gets the same list, in the order that matches the banner images.
		findViewById<Banner>(R.id.bannerss).a(BannerItemClickListener(this,list))
		findViewById<Banner>(R.id.bannerss).b()
    }

    /**
     * Dispatches replies by endpoint path; paths not listed here are ignored.
     */
    override fun onDataReceived(result: String?, interfaceName: String?) {
        when(interfaceName) {
            "/index/getTag" -> mTagVo = Gson().fromJson<TagVo>(result, TagVo::class.java)
            "/job/getList" -> {
                AppLog.errorTagged("RESPDATA", result)
                val list = Gson().fromJson<AdvertisesPageVo>(result, AdvertisesPageVo::class.java)
                // A first-page reply replaces the list, even when it brings no rows.
                if (page == 1) {
                    adapter!!.clear()
                }
                if (list.data != null) {
                    if (list.data!!.size > 0) {
                        adapter!!.addItems(list.data!!)
                    } else {
                        // An empty later page rolls page back by one; for example, if page 3
                        // returns nothing, page goes back to 2, so the next request for 3 repeats
                        // it.
                        if (page != 1) {
                            page--
                        }
                    }
                } else {
                    if (page != 1) {
                        page--
                    }
                }
				// Reports how many rows this reply brought, or 0 when data is null, so that the
				// list view can end its refresh or load-more state.
				findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(list.data?.size ?: 0)
			   mLRecyclerViewAdapter!!.notifyDataSetChanged()
			}
            "/index/getAdvertData" -> {
                // Gson needs the full generic type from the token to build AdvertVo objects rather
                // than untyped maps.
                val type = AdvertVoListTypeToken().type
                val advertList = Gson().fromJson<ArrayList<AdvertVo>>(result, type)
                // A null or empty reply skips setBanner, so the banner is left as the layout has
                // it.
                if (advertList != null && advertList.size > 0) {
                    setBanner(advertList)
                }
            }
        }
    }
	/**
	 * The picker shows only names, while TagSelectListener2 gets items and the tapped tab. Names
	 * keep the order of items, so a picked row index points at the matching TagItemVo.
	 */
	private fun showSelectItem(items: ArrayList<TagItemVo>,view:LinearLayout) {
		val options1Items = ArrayList<String>()
		for (i in items.indices) {
			options1Items.add(items[i].name!!)
		}
		/**
		 * 条件选择器
		 */
		val conditionView = OptionsPickerBuilder(this, TagSelectListener2(this,view,items))
				.c("请选择")
				.d(16)
				.e(Color.LTGRAY)
				.a(0, 0, 0)
				.b(Color.WHITE)
				.m(0xFFFFFFFF.toInt())
				.n(Color.LTGRAY)
				.c(resources.getColor(R.color.t333333))
				.j(resources.getColor(R.color.tFF8C13))
				.k(0xFF000000.toInt())
				.d(true)
				.b(false)
				.g(0)
				.a(NoOpDialogListener)
				.a<String>()
		conditionView.a(options1Items)
		conditionView.l()
	}
}
