/*
 * Shows three list views in a ViewPager, with three tab labels that stay in step with the current
 * page. A tap on a tab selects that tab and moves the pager to it, and a swipe selects the tab
 * through onPageSelected. Responses are routed by request path. Each of the three delete paths
 * calls removeSelected on its own list view. A "/user/stick" result is sent to one list view,
 * chosen by flag 1, 2 or 3 for pages 0, 1 and 2.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.ViewPageAdapter
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.mine.listview.AdvertisesListView
import com.RallaLor.jywl.ui.mine.listview.HouseListView
import com.RallaLor.jywl.ui.mine.listview.StickListView
import kotlinx.android.synthetic.main.act_mystick.*

class MyStickActivity : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {


    private lateinit var stickListView: StickListView
    private lateinit var houseListView: HouseListView
    private lateinit var advertisesListView: AdvertisesListView
    // The order of items added here sets the page index (0 stick, 1 house, 2 advertises), and
    // selectTab and the flag mapping in onCodeResult rely on that order.
    private lateinit var pageViews: ArrayList<View>

    override fun initData() {

    }

    // Marks exactly one tab as selected for positions 0 to 2; any other value leaves the current
    // tab state unchanged.
    private fun selectTab(p: Int) {
        when (p) {
            0 -> {
                tv_tab1.isSelected = true
                tv_tab2.isSelected = false
                tv_tab3.isSelected = false
            }
            1 -> {
                tv_tab1.isSelected = false
                tv_tab2.isSelected = true
                tv_tab3.isSelected = false
            }
            2 -> {
                tv_tab1.isSelected = false
                tv_tab2.isSelected = false
                tv_tab3.isSelected = true
            }
        }
    }

    fun findView() {
        tv_title.text = "我的帖子"
        ll_back.setOnClickListener(this)
        tv_tab1.setOnClickListener(this)
        tv_tab2.setOnClickListener(this)
        tv_tab3.setOnClickListener(this)
        pageViews = ArrayList()
        stickListView = StickListView(this, 0)
        houseListView = HouseListView(this, 0)
        advertisesListView = AdvertisesListView(this, 0)
        pageViews.add(stickListView)
        pageViews.add(houseListView)
        pageViews.add(advertisesListView)
        viewPager.adapter = ViewPageAdapter(pageViews)
        // Once this listener is added, a swipe to another page updates the tab highlight through
        // onPageSelected.
        viewPager.addOnPageChangeListener(this)
        // The pager starts on page 0, so the first tab is highlighted directly to match it.
        selectTab(0)
    }

    override fun onDataReceived(res: String?, incode: String?) {
        when (incode) {
            "/stick/deleteStick" ->{
                stickListView.removeSelected()
            }
            "/house/deleteHouse" ->{
                houseListView.removeSelected()
            }
            "/house/deleteJob" ->{
                // The "/house/deleteJob" response is sent to the third list view, not the house
                // list.
                advertisesListView.removeSelected()
            }
            "/user/saveRefresh" ->{
                showToast("刷新成功")
            }
        }
    }

    override fun onClick(v: View?) {
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.tv_tab1 -> {
                // The tab is set here, and again through onPageSelected if setCurrentItem changes
                // the page; setting it twice has no further effect.
                selectTab(0)
                viewPager.setCurrentItem(0)
            }
            R.id.tv_tab2 -> {
                selectTab(1)
                viewPager.setCurrentItem(1)
            }
            R.id.tv_tab3 -> {
                selectTab(2)
                viewPager.setCurrentItem(2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mystick)
        findView()
    }

    override fun onCodeResult(res: String?, incode: String?, flag: Int) {
        // The base class handles the result before this method sends it to a list view.
        super.onCodeResult(res, incode, flag)
        when (incode) {
            "/user/stick" -> {
                // Flags 1, 2 and 3 map to pages 0, 1 and 2; any other flag is ignored.
                when (flag) {
                    1 -> {
                        stickListView.setData(res)
                    }
                    2 -> {
                        houseListView.setData(res)
                    }
                    3 -> {
                        advertisesListView.setData(res)
                    }
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }
}
