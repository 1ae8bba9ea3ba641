/*
 * Shows a paged list of earnings records in one of two modes, points or revenue money, chosen with
 * two tabs whose selected state decides which log is requested. findView wires the clicks and the
 * refresh and load-more listeners, asks for user info, and loads the first page for whichever tab
 * initview has just selected. Each response comes back through onDataReceived, keyed by request
 * path. A log response sets the tab display, replaces or appends rows, and steps the page back
 * when a later page is empty; a user-info response updates the shown balance. The page counter is
 * shared with the listeners through getPage and setPage in the companion.
 */
package com.RallaLor.jywl.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.StatisticsAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.InfoPageVo
import com.RallaLor.jywl.obj.InfoVo
import com.RallaLor.jywl.obj.UserVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.widget.MyLinearLayoutManager2
import com.RallaLor.jywl.widget.PresenterIntegralDialog
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_myincome.*

/**
 * 收益统计
 */
class MyIncomeActivity : BaseActivity(), View.OnClickListener {

    private var adapter: StatisticsAdapter? = null
    private var mLRecyclerViewAdapter: LRecyclerViewAdapter? = null
    private var layoutManager: MyLinearLayoutManager2? = null
    private var list: ArrayList<InfoVo>? = null
    // Set from the "data" intent extra in initData; initview treats 0 as points and any other
    // value as revenue money.
    private var flag = 0 // 0积分 1营收金
    // Starts at 1 and goes back to 1 on every tab switch or score transfer. A later page that
    // returns no rows moves it back one, so it always points at the last page that had data.
    internal var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_myincome)

        findView()
    }

    /**
     * 初始化数据
     */
    fun findView() {
        tv_title.text = "我的收益"

        ll_back.setOnClickListener(this)
        tv_integral.setOnClickListener(this)
        tv_redPacket.setOnClickListener(this)
        tv_go.setOnClickListener(this)
        tv_presenter.setOnClickListener(this)

        list = ArrayList()

        layoutManager = MyLinearLayoutManager2(this)

        lv_list.layoutManager = layoutManager
        lv_list.setRefreshProgressStyle(22) // 下拉刷新样式
        // 添加分割线
        val divider = DividerDecoration.DividerBuilder(this)
            .setHeight(R.dimen.dp_1)
            .setColorResource(R.color.tF0F0F0)
            .build()
        lv_list.addItemDecoration(divider)

        adapter = StatisticsAdapter(this)
        // The list is still empty here, so the adapter starts with no rows until the first log
        // response arrives.
        adapter!!.replaceItems(list!!)

        // 添加LRecyclerView的adapter
        mLRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        lv_list.adapter = mLRecyclerViewAdapter

        // 加载更多事件
        lv_list.setOnLoadMoreListener(MyIncomeLoadMoreListener(this))

        // 刷新事件
        lv_list.setOnRefreshListener(MyIncomeRefreshListener(this))

        // 获取用户信息
        ApiRequests.fetchUserIndexAct(this)

        initview(flag)

        // initview(flag) has just selected exactly one tab, so one of these branches always runs.
        // With flag 0 the points log loads; with any other value the money log loads.
        if (tv_redPacket.isSelected) { // 需要外面数据切换是，需要重新加载
            page = 1
            ApiRequests.fetchUserMoneyLog(this,page.toString())
        } else if (tv_integral.isSelected) {
            page = 1
            ApiRequests.fetchUserScoreLog(this,page.toString())
        }

    }

    fun initview(i: Int) { // 0积分 1营收金
        if (i == 0) {
            tv_integral.isSelected = true // 积分
            tv_redPacket.isSelected = false // 营收金
            tv_txt1.text = "分"
            // The balance comes from the stored user, and the /user/index response rewrites it
            // once fresh user info arrives.
            tv_numsValue.text = user.score
            tv_go.text = "去兑换"
            tv_presenter.visibility = View.VISIBLE
        } else {
            tv_integral.isSelected = false // 积分
            tv_redPacket.isSelected = true // 营收金
            tv_presenter.visibility = View.GONE
            tv_txt1.text = "元"
            tv_numsValue.text = user.money
            tv_go.text = "去提现"
        }
    }

    @SuppressLint("HandlerLeak")
    private val myHandler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> showToast(msg.obj.toString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the withdraw screen and the shop screen are launched with 10022, so returning from
        // either one refetches user info and the balance.
        if (requestCode == 10022) {
            ApiRequests.fetchUserIndexAct(this)
        }
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.tv_integral -> { // 积分
        // Clicking the tab that is already selected does nothing. The selection only moves when
        // the log response calls initview, so the tab switches after its data arrives.
        if (!tv_integral.isSelected) {
            page = 1
            ApiRequests.fetchUserScoreLog(this,page.toString())
        }
            }
            R.id.tv_redPacket -> { // 营收金
        if (!tv_redPacket.isSelected) {
            page = 1
            ApiRequests.fetchUserMoneyLog(this,page.toString())
        }
            }
            R.id.tv_go -> { // 去提现
        if (tv_redPacket.isSelected) {
            gotoActivityForResult(WithDrawActivity::class.java, null, 10022)
        } else {
            gotoActivityForResult(ShopActivity::class.java, 1, 10022)
        }
            }
            R.id.ll_back -> { // 返回
        finish()
            }
            // This button is visible only in points mode (see initview), and the current score
            // balance is passed along with the call.
            R.id.tv_presenter -> { // 可以转让的积分
        PresenterIntegralDialog.a(this, MyIncomeMessageHandler(this), 1, user.score)
            }
        }
    }

    override fun initData() {
        // 0 积分 1营收金
        flag = intent.getIntExtra("data", 0)
    }

    companion object {

        /**
         * Gives the load-more and refresh listeners read and write access to the shared page
         * counter.
         */
        fun getPage(activity: MyIncomeActivity): Int {
            return activity.page
        }

        fun setPage(activity: MyIncomeActivity, page: Int) {
            activity.page = page
        }
    }

    override fun onDataReceived(res: String?, incode: String?) {
        when (incode) {
            "/user/userMoney" -> { // 营收金记录
        initview(1)
        val userBill = Gson().fromJson(res, InfoPageVo::class.java)
        // Page 1 replaces the rows and later pages append to them. For example, if page 3 comes
        // back with an empty or null list, nothing is added and page drops back to 2.
        if (page == 1) {
            adapter!!.clear()
        }
        if (userBill.data != null) {
            if (userBill.data!!.size > 0) {
                adapter!!.addItems(userBill.data!!)
            } else {
                if (page != 1)
                    page--
            }
        } else {
            if (page != 1)
                page--
        }
        // Receives the number of rows loaded by this response, or 0 when data is null.
        lv_list.refreshComplete(userBill.data?.size ?: 0)
        mLRecyclerViewAdapter!!.notifyDataSetChanged()
            }
            "/user/userScore" -> { // 积分记录
        // 设置积分界面
        initview(0)
        val userBill = Gson().fromJson(res, InfoPageVo::class.java)
        if (page == 1) {
            adapter!!.clear()
        }
        if (userBill.data != null) {
            if (userBill.data!!.size > 0) {
                adapter!!.addItems(userBill.data!!)
            } else {
                if (page != 1)
                    page--
            }
        } else {
            if (page != 1)
                page--
        }
        // While the list is still scrolling and computing its layout, the items are added and the
        // refresh end and the change notice are posted to run after the current layout pass.
        if (lv_list.scrollState != RecyclerView.SCROLL_STATE_IDLE && lv_list.isComputingLayout()) {
            // The count is read now so that the deferred call reports this response's row count.
            val size = userBill.data?.size ?: 0
            lv_list.post {
                lv_list.refreshComplete(size)
                mLRecyclerViewAdapter!!.notifyDataSetChanged()
            }
            return
        }
        lv_list.refreshComplete(userBill.data?.size ?: 0)
        mLRecyclerViewAdapter!!.notifyDataSetChanged()
            }
            "/user/index" -> { // 获取用户信息
        saveUser(Gson().fromJson(res, UserVo::class.java))
        // 设置界面数据
        if (tv_redPacket.isSelected) {
            tv_numsValue.text = user.money
        } else if (tv_integral.isSelected) {
            tv_numsValue.text = user.score
        }
            }
            "/user/giveScore" -> { // 转让积分
        showToast("赠送成功")
        // 刷新积分数据
        ApiRequests.fetchUserIndexAct(this)
        // After a transfer, both the balance and the points log from page 1 are fetched again. The
        // points response also switches the view to the points tab.
        page = 1
        ApiRequests.fetchUserScoreLog(this, page.toString())
            }
        }
    }
}
