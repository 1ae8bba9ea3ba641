/*
 * Shows one job posting and a list of similar postings. onCreate inflates the layout, and
 * initNetworkFilter wires the click listeners and an empty list. The initData override reads the
 * "data" extra and requests the job detail. onDataReceived routes each response by its request
 * path: the detail response is stored in advertisesVo and drawn by bindAdvertises, which then asks
 * for jobs with the same position name, and the list response fills the lower list. Follow and
 * collect responses fetch the detail again, so the toggled states are redrawn. Most click branches
 * dereference advertisesVo with !!, so they assume the detail has already arrived.
 */
package com.RallaLor.jywl.ui.advertises

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.AdvertisesAdapter
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertisesPageVo
import com.RallaLor.jywl.obj.AdvertisesVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.ui.mine.AuthorActivity
import com.RallaLor.jywl.ui.other.ReportActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2
import com.RallaLor.jywl.widget.MyLinearLayoutManager2
import com.RallaLor.jywl.widget.ShareDialog
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.act_advertisesdetails.*

/**
 * 类描述： 招聘详情
 */
class AdvertisesDetailsActivity : BaseActivity(), View.OnClickListener {

    // Null until the /job/detail response is parsed, so any onClick branch that uses
    // advertisesVo!! throws if tapped before then.
    internal var advertisesVo: AdvertisesVo? = null
    internal var adapter: AdvertisesAdapter? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var layoutManager: MyLinearLayoutManager2? = null
    private var list: ArrayList<AdvertisesVo>? = null
    private var bannerlist: ArrayList<String>? = null

    internal var shareWXAction: ShareAction? = null
    internal var shareWXCAction: ShareAction? = null
    // Starts as the intent's "data" extra and is replaced by the id from the detail response;
    // collecting, calling and every refetch use whichever value is current.
    private var id: String = ""

    // Asks for write-storage permission and hands the result to a WeChatShareObserver that holds
    // this activity.
    internal fun requestStorageForSave() {
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(WeChatShareObserver(this))
    }

    // Same request as above, but the result goes to WeChatCircleShareObserver.
    internal fun requestStorageForShare() {
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(WeChatCircleShareObserver(this))
    }


    // Its callback is ShareMessageHandler; it is passed to ShareDialog.show so the dialog can send
    // messages back to this activity.
    private val myHandler = Handler(ShareMessageHandler(this))

    // All four callbacks are empty, so a share's start, success, error or cancel has no effect
    // here.
    internal var umShareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {
        }

        override fun onResult(platform: SHARE_MEDIA?) {
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
        }
    }

    // Must run after setContentView, because the synthetic view references resolve against the
    // inflated layout.
    fun initNetworkFilter() {
        tv_title.text = ""

        ll_back.setOnClickListener(this)
        iv_head.setOnClickListener(this)
        tv_userName.setOnClickListener(this)
        ll_hxsend.setOnClickListener(this)
        ll_collect.setOnClickListener(this)
        tv_follow.setOnClickListener(this)
        ll_report.setOnClickListener(this)
        ll_call.setOnClickListener(this)
        tv_apply.setOnClickListener(this)
        ll_company.setOnClickListener(this)
        ll_shareBottom.setOnClickListener(this)

        bannerlist = arrayListOf()
        list = arrayListOf()

        layoutManager = MyLinearLayoutManager2(this)
        lv_list.setLayoutManager(layoutManager)
        lv_list.setRefreshProgressStyle(22) //设置下拉刷新Progress的样式
        val leftdecoration = DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        lv_list.addItemDecoration(leftdecoration)

        adapter = AdvertisesAdapter(this)
        // The adapter starts with an empty list; onDataReceived later clears it and adds the
        // fetched items.
        adapter!!.replaceItems(list!!)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        lv_list.adapter = mLRecyclerViewAdapter
        mLRecyclerViewAdapter!!.m()
        // With pull-refresh and load-more turned off, the list changes only when a list response
        // arrives.
        lv_list.setPullRefreshEnabled(false)
        lv_list.setLoadMoreEnabled(false)
        adapter!!.setClickListener(
                DetailsItemClickListener(this)
        )
    }

    /** 检查手机里面是否有微信客户端  */
    fun isWeixinAvilible(): Boolean {
        val packageManager = packageManager// 获取packagemanager
        // Scans every installed package for the WeChat package name and returns true on the first
        // match; it returns false if none match or the list is null.
        val pinfo = packageManager.getInstalledPackages(0)// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }

        return false
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        // A null view throws here, before any branch runs.
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.iv_head -> {//头像
                gotoActivityWithData(AuthorActivity::class.java, advertisesVo!!.user_id)
            }
            R.id.tv_userName -> {//用户名称
                gotoActivityWithData(AuthorActivity::class.java, advertisesVo!!.user_id)
            }
            R.id.ll_company -> {//公司
                gotoActivityWithData(CompanyActivity::class.java, advertisesVo!!.company_info)
            }
            R.id.ll_collect -> {//收藏
                ApiRequests.saveCollect(this, id, "3")
            }
            R.id.tv_follow -> {//关注
                ApiRequests.saveFollow(this, advertisesVo!!.user_id!!)
            }
            R.id.ll_call -> {//拨打电话
                // An empty contact phone shows a toast and does not dial; otherwise
                // ApiRequests.callMobile is sent with the job id before the call permission
                // request.
                if(TextUtils.isEmpty(advertisesVo!!.company_info!!.contact_phone)){
                    showToast("")
                }else{
                    ApiRequests.callMobile(this, id, "")
                    requestCallPermission(advertisesVo!!.company_info!!.contact_phone)
                }

            }
            R.id.tv_apply -> {//发信息
                // Unlike ll_hxsend below, this opens the chat without checking getUser() first.
                gotoChat(advertisesVo!!.user_id, advertisesVo!!.avatar, advertisesVo!!.user_name)
            }
            R.id.ll_hxsend -> {//发信息
                if (getUser() != null) {
                    gotoChat(advertisesVo!!.user_id, advertisesVo!!.avatar, advertisesVo!!.user_name)
                } else {
                    gotoActivity(LoginActivity::class.java)
                }

            }
            R.id.ll_report -> {//举报
                if (getUser() != null) {
                    val bundle = HashMap<String, String>()
                    bundle["type"] = "3"
                    // The report bundle carries type "3" and this job's id, which must be
                    // non-null.
                    bundle[""] = advertisesVo!!.id!!
                    gotoActivityWithData(ReportActivity::class.java, bundle)
                } else {
                    gotoActivity(LoginActivity::class.java)
                }
            }
            R.id.ll_shareBottom -> {//底部分享
                ShareDialog.show(this, myHandler)
            }
            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_advertisesdetails)
        initNetworkFilter()
    }

    override fun initData() {
        // The launching intent must carry a "data" string; a missing extra cannot be held by the
        // non-null id.
        id = intent.getStringExtra("data")
        ApiRequests.fetchJobDetail(this, id)
    }

    override fun onDataReceived(extra: String?, requestCode: String?) {
        when (requestCode) {
        //列表请求完成
            "/job/getList" -> {
                // Logs the raw response under the "RESPDATA" tag before parsing.
                AppLog.infoTagged("RESPDATA", extra)
                val rs = Gson().fromJson(extra, AdvertisesPageVo::class.java)
                // Clearing first means a repeated response replaces the list rather than
                // appending. Null or empty data leaves it empty, and refreshComplete receives 0.
                adapter!!.clear()
                if (null != rs.data && rs.data!!.isNotEmpty()) {
                    adapter!!.addItems(rs.data!!)
                }
                lv_list.refreshComplete(rs.data?.size ?: 0)
                mLRecyclerViewAdapter!!.notifyDataSetChanged()
            }
        //详情获取数据
            "/job/detail" -> {
                val rs = Gson().fromJson(extra, AdvertisesVo::class.java)
                advertisesVo = rs
                // Overwrites id with the server's value, so later refetches use the id from the
                // response.
                id = rs.id!!
                bindAdvertises(advertisesVo!!)
            }
            "/user/saveFollow" -> {
                // Refetching re-runs bindAdvertises, which also requests the similar-jobs list
                // again.
                ApiRequests.fetchJobDetail(this, id)
            }
            "/user/saveCollect" -> {
                ApiRequests.fetchJobDetail(this, id)
            }
            else -> {
            }
        }
    }


    fun bindAdvertises(vo: AdvertisesVo) {//绑定数据
        //头像
        GlideImageLoader2.loadImage(this, iv_head, vo.avatar, R.mipmap.none_image)
        tv_userName.text = vo.user_name//用户名称
        //收藏
        if (vo.is_collect == null ||vo. is_collect != 0) {//已收藏
            ll_collect.setSelected(true)
        } else {//未收藏
            ll_collect.setSelected(false)

        }
        //是否关注
        if (vo.is_follow == null ||vo. is_follow != 0) {//已关注
            // Follow uses the same rule: null or any non-zero value takes the followed branch.
            tv_follow.setText("")
        } else {//未关注
            tv_follow.setText("")
        }


        ty_positionName.text = vo.position_name//岗位名称
        tv_salary.text = vo.salary_id_name//薪酬待遇
        tv_txt.text = vo.city_id_name + " | " + vo.experience_id_name + " | " + vo.education_id_name//地点  工作年限  学历要求
        // The "" + prefix turns the value into text; a null shows as "null".
        tv_update.text = "" + vo.time//发布时间
        tv_readNum.text = "" + vo.read_num //浏览数量
        // This field shows read_num as well, the same value as tv_readNum.
        tv_toudi.text = "" + vo.read_num
        tv_address.text = vo.address//公司地址

        tv_content.text = vo.content//岗位描述

        // The detail must include company_info; if it is null, the !! throws after the fields
        // above are already set.
        GlideImageLoader2.loadImage(this, iv_companyLogo, vo.company_info!!.company_logo, R.mipmap.company_logo)
        tv_companyName.text = vo.company_info!!.company_name//公司名称
        tv_txt2.text = vo.company_info!!.nature_id_name + " | " + vo.company_info!!.num_id_name + " | " + vo.company_info!!.type_id_name//公司性质


        // 按职位名称请求同类职位列表
        val key= vo.position_name!!
        // position_name must be non-null, or binding stops here with an exception before the list
        // request is sent.
        ApiRequests.fetchJobListStatic(this, "","","",key,"", "")

    }


}
