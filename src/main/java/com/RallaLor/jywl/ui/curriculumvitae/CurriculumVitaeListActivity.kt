/*
 * Shows a paged, filterable list of resumes with an advert banner above it. Every ApiRequests
 * answer comes back through onDataReceived, keyed by its request path. findView wires up the list,
 * the three filter tabs and the listeners, then requests the first page and the adverts; initData
 * fetches the tag sets the tabs need. The fields page, cityId, salaryId and typeId hold the
 * current query, which first loads, refreshes and the publish result all reuse. Opening a resume
 * runs a check whose answer leads to a config request, a dialog backed by mHandler, or straight to
 * the details screen, all keyed on currentIndex.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.CurriculumAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.obj.BaseModel
import com.RallaLor.jywl.obj.CheckResumeInfoVo
import com.RallaLor.jywl.obj.ConfigDataVo
import com.RallaLor.jywl.obj.CurriculumVitaePageVo
import com.RallaLor.jywl.obj.CurriculumVitaeVo
import com.RallaLor.jywl.obj.RechargeConfig
import com.RallaLor.jywl.obj.TagItemVo
import com.RallaLor.jywl.obj.TagVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.utils.GlideImageLoader
import com.RallaLor.jywl.widget.HintDialog
import com.RallaLor.jywl.widget.SetPriceDialog
import com.RallaLor.jywl.wxpay.WxPayBean
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.Banner
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

/**
 * 简历列表
 */
class CurriculumVitaeListActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the loaded resumes, but the list view shows the mLRecyclerViewAdapter wrapper, so each
     * change to this adapter is followed by a notify on the wrapper.
     */
    internal var mAdapter: CurriculumAdapter? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Empty list handed to the adapter at setup; rows arrive later through addItems.
     */
    private var list: ArrayList<CurriculumVitaeVo>? = null
    /**
     * One-based number of the last requested page. It stays 0 until findView sets it to 1, and it
     * is rolled back when a later page comes back empty.
     */
    internal var page = 0
    /**
     * Filter ids sent with every resume list request made in this class.
     */
    internal var cityId = ""
    internal var salaryId = ""
    internal var typeId = ""
    /**
     * Index into mAdapter.items of the resume being opened. The resume info and check answers read
     * it, so it must point at a real row by then, as the starting -1 would fail the lookup.
     */
    internal var currentIndex = -1
    private lateinit var api: IWXAPI
    /**
     * Tag sets parsed from "/index/getTag"; it stays null until that answer arrives, and while it
     * is null the tab clicks show nothing.
     */
    private var mTagVo: TagVo? = null
    /**
     * Scratch list shared by all three tabs. It is cleared and refilled on each click, so a picker
     * sees only its own tab's items plus allItem.
     */
    var classData:ArrayList<TagItemVo> = ArrayList()
    /**
     * Leading "全部" entry put at index 0 of every picker list; its name and id are set in onCreate.
     */
    private val allItem = TagItemVo()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_curriculumvitaelist)
        // findView runs before allItem is filled, which is harmless because allItem is only read
        // after a tab click.
        findView()
        allItem.name = "全部"
        allItem.id = ""
    }

    override fun initData() {
        // The answer fills mTagVo in onDataReceived.
        ApiRequests.fetchTagsAct(this)
    }

    fun findView() {
        findViewById<View>(R.id.ll_back).setOnClickListener(this)
        findViewById<View>(R.id.tv_curriculumPublish).setOnClickListener(this)
        findViewById<TextView>(R.id.action_title).setOnEditorActionListener(SearchEditorActionListener(this))
        findViewById<View>(R.id.ll_tab1).setOnClickListener(this)
        findViewById<View>(R.id.ll_tab2).setOnClickListener(this)
        findViewById<View>(R.id.ll_tab3).setOnClickListener(this)
        list = ArrayList()
        layoutManager = LinearLayoutManager(this)
        findViewById<LRecyclerView>(R.id.lv_list).layoutManager = layoutManager
        findViewById<LRecyclerView>(R.id.lv_list).setRefreshProgressStyle(22)
        val dividerx = DividerDecoration.DividerBuilder(this)
            .setHeight(R.dimen.dp_1)
            .setColorResource(R.color.tF0F0F0)
            .build()
        findViewById<LRecyclerView>(R.id.lv_list).addItemDecoration(dividerx)
        mAdapter = CurriculumAdapter(this)
        mAdapter!!.replaceItems(list!!)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(mAdapter)
        findViewById<LRecyclerView>(R.id.lv_list).adapter = mLRecyclerViewAdapter
        findViewById<LRecyclerView>(R.id.lv_list).setLoadMoreEnabled(true)
        mLRecyclerViewAdapter!!.m()
        mAdapter!!.setClickListener(ItemClickListener(this))
        findViewById<LRecyclerView>(R.id.lv_list).setOnRefreshListener(RefreshListener(this) )
        findViewById<LRecyclerView>(R.id.lv_list).setOnLoadMoreListener(LoadMoreListener(this))
        // The list sits inside this NestedScrollView, so a scroll listener is attached here
        // besides the list's own load-more listener.
        findViewById<NestedScrollView>(R.id.nestedSV).setOnScrollChangeListener(ScrollLoadListener(this))
        page = 1
        // Page 1 makes the answer clear the adapter before adding rows.
        ApiRequests.fetchResumeList(this, cityId, salaryId, typeId, "", page.toString())
        ApiRequests.fetchAdvertDataAct(this, "简历广告")
    }

    /**
     * Parses the "/pay/toRechargePay" answer into WxPayBean, copies its payment fields one for one
     * into a PayReq, then registers the app id and sends the request through the WeChat SDK. The
     * api field is created again on each call. A body that does not parse, or that has no payment,
     * makes this throw.
     */
    fun wxPay(res: String) {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        val request = PayReq()
        val bean = Gson().fromJson(
            res,
            WxPayBean::class.java
        )
        request.appId = bean.payment.appid
        request.prepayId = bean.payment.prepayid
        request.sign = bean.payment.sign
        request.nonceStr = bean.payment.noncestr
        request.partnerId = bean.payment.partnerid
        request.timeStamp = bean.payment.timestamp
        request.packageValue = bean.payment.packageX
        api.registerApp("WX_APP_ID_PLACEHOLDER")
        api.sendReq(request)
    }

    /**
     * Receives the button messages of HintDialog and SetPriceDialog, which MessageCallback
     * handles.
     */
    private val mHandler = Handler(MessageCallback(this))

    /**
     * Only RESULT_OK together with the request code used to open the publish screen reloads page 1
     * with the current filters; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == 0x00002b06) {
                page = 1
                ApiRequests.fetchResumeList(this, cityId, salaryId, typeId, "", page.toString())
            }
        }
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden and classData emptied on every click, back and publish included.
        hideKeyboard(v)
        classData.clear()
        when (v!!.id) {
            R.id.tv_curriculumPublish -> if (getUser() == null){
                gotoActivity(LoginActivity::class.java)
            } else {
                gotoActivityForResult(  CurriculumVitaePublishActivity::class.java, null,  0x00002b06)
            }
            R.id.ll_back -> finish()
            R.id.ll_tab1 -> {
                // If the tags have not loaded, return leaves onClick with classData already
                // cleared and no picker shown.
                classData.addAll(mTagVo?.city ?: return)
                classData.add(0,allItem)
                showSelectItem(classData,findViewById(R.id.ll_tab1))
            }
            R.id.ll_tab2 -> {
                classData.addAll(mTagVo?.job_type ?: return)
                classData.add(0,allItem)
                showSelectItem(classData,findViewById(R.id.ll_tab2))
            }
            R.id.ll_tab3 -> {
                classData.addAll(mTagVo?.job_salary ?: return)
                classData.add(0,allItem)
                showSelectItem(classData,findViewById(R.id.ll_tab3))
            }
            else -> {
            }
        }
    }
    /**
     * Builds a list of names parallel to list, so a picker position maps to the same index in
     * list, which TagSelectListener gets along with the tab layout. An item with a null name makes
     * the !! throw.
     */
    private fun showSelectItem(list: ArrayList<TagItemVo>, layout_tab: LinearLayout) {
        val names  = ArrayList<String>()
        for (itm  in  list) {
            names.add(itm.name!!)
        }
        val pvOptions = OptionsPickerBuilder(this, TagSelectListener(this,layout_tab,list)  )
            .c("请选择")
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
            .a { _, _, _ -> }
            .a<String>()
        pvOptions.a(names)
        pvOptions.l()
    }

    /**
     * Copies each advert's image and title into two parallel lists, so banner position i matches
     * data[i], which BannerClickListener receives. A null img or title throws.
     */
    private fun setBanner(data: ArrayList<AdvertVo>) {
        val images: MutableList<String> = ArrayList()
        val titles: MutableList<String> = ArrayList()
        for (i in 0 until data.size) {
            images.add(data[i].img!!)
            titles.add(data[i].title!!)
        }
        val banner = findViewById<Banner>(R.id.banner)
        banner.visibility = View.VISIBLE
        banner.a(1)
        banner.a(GlideImageLoader())
        banner.b(images)
        banner.a(com.youth.banner.h_2.n)
        banner.a(true)
        banner.b(true)
        banner.a(titles)
        banner.b(3000)
        banner.c(5)
        banner.a(BannerClickListener(this, data))
        banner.b()
    }
    /**
     * Dispatches each answer by its request path; paths not listed here are ignored.
     */
    override fun onDataReceived(data: String?, tag: String?) {
        when (tag) {
            "/job/getResumeList" -> {
                val bean =
                    Gson().fromJson(data, CurriculumVitaePageVo::class.java)
                // Page 1 means a first load, a refresh or a reload after publishing, so the old
                // rows are dropped.
                if (page == 1) {
                    mAdapter!!.clear()
                }
                val list3 = bean.data
                if (list3 != null) {
                    if (list3.size > 0) {
                        mAdapter!!.addItems(list3)
                    } else {
                        // Example: page is 3 and the server returns no rows, so page drops to 2
                        // and the next load-more asks for page 3 again. On page 1 the number stays
                        // 1.
                        if (page != 1) {
                            page--
                        }
                    }
                } else {
                    if (page != 1) {
                        page--
                    }
                }
                // Passes on the count of rows received, or 0 when the list is missing.
                findViewById<LRecyclerView>(R.id.lv_list).refreshComplete(list3?.size ?: 0)
                mLRecyclerViewAdapter!!.notifyDataSetChanged()
            }
            "/index/getAdvertData" -> {
                val resList = object : TypeToken<ArrayList<AdvertVo?>?>() {}.type
                val advertList: ArrayList<AdvertVo>? =
                    Gson().fromJson(data, resList)
                // The banner is only filled when at least one advert arrives.
                if (advertList != null && advertList.size > 0) {
                    setBanner(advertList)
                }
            }
            "/pay/toRechargePay" -> {
                // The !! assumes the response body is never null.
                wxPay(data!!)
            }
            "/index/getRechargeConfig" -> {
                val resType = object : TypeToken<ArrayList<RechargeConfig?>?>() {
                }.type
                val rechargeConfigVos =
                    Gson().fromJson<ArrayList<RechargeConfig>>(data, resType) as ArrayList<RechargeConfig>
                // These options come from the fetch made in onSpecialCode, and the dialog reports
                // its choice through mHandler.
                SetPriceDialog.show(
                    this,
                    rechargeConfigVos, mHandler
                )
            }
            "/index/getTag" -> {
                mTagVo = Gson().fromJson(data, TagVo::class.java)
            }
            "/job/getResumeInfo" -> {
                // Opens the details screen with the id of the row at currentIndex.
                gotoActivityWithData(
                    CurriculumVitaeDetailsActivity::class.java,
                    mAdapter!!.items[currentIndex].id
                )
            }
            "/job/checkResumeInfo" -> {
                val resType = object : TypeToken<CheckResumeInfoVo?>() {}.type
                val bean2 =
                    Gson().fromJson<CheckResumeInfoVo>(data, resType) as CheckResumeInfoVo
                // Type 4 offers a recharge through dialog code 4 and type 3 asks for the config,
                // whose answer shows the cost. Any other type opens the details at once.
                if (bean2.type == 4) {
                    HintDialog.showTwoButtonHint(
                        this,4,mHandler,"提示", "积分不足，请充值", "取消", "确定"
                    )
                } else if (bean2.type == 3) {
                    // The answer arrives as "/index/getConfig" and shows the dialog below.
                    ApiRequests.fetchConfig(this)
                } else {
                    gotoActivityWithData(
                        CurriculumVitaeDetailsActivity::class.java,
                        mAdapter!!.items[currentIndex].id
                    )
                }
            }
            "/index/getConfig" -> {
                val resType = object : TypeToken<ConfigDataVo?>() {}.type
                val configDataBean =
                    Gson().fromJson<ConfigDataVo>(data, resType) as ConfigDataVo
                // Dialog code 3 shows the score read from the config; its buttons report to
                // mHandler, like the code 4 dialog above.
                HintDialog.showTwoButtonHint(
                    this,3,mHandler, "提示", "查看简历需要扣" + configDataBean.look_resume_score
                            + "个积分", "取消", "确定"
                )
            }
        }
    }

    /**
     * When "/job/getResumeInfo" comes back through onSpecialCode, the recharge options are fetched.
     * Their response opens SetPriceDialog.
     */
    override fun onSpecialCode(model: BaseModel<*>?, apiTag: String?) {
        // The base handling runs first; only "/job/getResumeInfo" gets extra handling here.
        super.onSpecialCode(model, apiTag)
        when (apiTag) {
            "/job/getResumeInfo" -> {
                ApiRequests.fetchRechargeConfig(this)
            }
        }
    }
}
