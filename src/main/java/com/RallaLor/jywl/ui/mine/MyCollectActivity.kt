/*
 * Shows a favourites screen with three tabs over a ViewPager; each page is a list view:
 * StickListView, HouseListView and AdvertisesListView. Tab clicks and swipes both pass through
 * selectTab, so the highlighted tab follows the visible page. Network results arrive in
 * onCodeResult keyed by request path and a flag from 1 to 3, and flag N matches pager position
 * N−1. A "/user/collect" result is handed to the matching page's setData. A "/user/saveCollect"
 * result starts a fresh fetchCollectList for that same category.
 */
package com.RallaLor.jywl.ui.mine

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.ViewPageAdapter
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.mine.concernlistview.AdvertisesListView
import com.RallaLor.jywl.ui.mine.concernlistview.HouseListView
import com.RallaLor.jywl.ui.mine.concernlistview.StickListView
import kotlinx.android.synthetic.main.act_mystick.*

class MyCollectActivity : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {

    private var viewLists: ArrayList<View>? = null
    private var view1: StickListView? = null
    private var view2: HouseListView? = null
    private var view3: AdvertisesListView? = null

    // Selects only the tab at index type, where 0–2 match pager positions; any other value leaves
    // the tabs as they were.
    private fun selectTab(type: Int) {

        when (type) {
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
        tv_title.text = "我的收藏"
        ll_back.setOnClickListener(this)
        tv_tab1.setOnClickListener(this)
        tv_tab2.setOnClickListener(this)
        tv_tab3.setOnClickListener(this)

        viewLists = ArrayList()
        // All three page views get this same -1 as their second constructor argument.
        val integer: Int? = -1
        view1 = StickListView(this, integer)
        view2 = HouseListView(this, integer)
        view3 = AdvertisesListView(this, integer)
        // Insertion order fixes the pager positions: view1 at 0, view2 at 1 and view3 at 2. These
        // must stay aligned with the tab indexes and with flags 1, 2 and 3 in onCodeResult.
        viewLists!!.add(view1!!)
        viewLists!!.add(view2!!)
        viewLists!!.add(view3!!)
        viewPager.adapter = ViewPageAdapter(viewLists)
        viewPager.addOnPageChangeListener(this)

        // Highlights the first tab to match the pager's starting page 0.
        selectTab(0)
    }


    override fun onClick(v: View?) {
        hideKeyboard(v);
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.tv_tab1 -> {
                selectTab(0)
                // When currentItem moves to a different page, onPageSelected also fires and
                // reselects the same tab, so the two calls agree.
                viewPager.currentItem = 0
            }
            R.id.tv_tab2 -> {
                selectTab(1)
                viewPager.currentItem = 1
            }
            R.id.tv_tab3 -> {
                selectTab(2)
                viewPager.currentItem = 2
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mystick)
        // findView needs the act_mystick views inflated first.
        findView()
    }

    override fun onDataReceived(res: String?, incode: String?) {
    }

    override fun initData() {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Swipes keep the tabs in step here, with position passed straight through as the tab
        // index.
        selectTab(position)
    }

    override fun onCodeResult(res: String?, incode: String?, flag: Int) {
        super.onCodeResult(res, incode, flag)
        // Dispatch goes first by request path and then by flag converted to text. For example,
        // flag 2 with "/user/collect" passes res to view2, the HouseListView at pager position 1;
        // flags outside 1–3 are ignored.
        when (incode) {
            "/user/collect" -> {
                when (flag.toString()) {
                    "1" -> {
                        view1!!.setData(res)
                    }
                    "2" -> {
                        view2!!.setData(res)
                    }
                    "3" -> {
                        view3!!.setData(res)
                    }

                }
            }
            "/user/saveCollect" -> {
                // After a save in category N, that category's list is requested again with N as
                // the category string and "1" as the second argument. For example, flag 3 calls
                // fetchCollectList(this, "3", "1").
                when (flag.toString()) {
                    "1" -> {
                        ApiRequests.fetchCollectList(this, "1", "1")
                    }
                    "2" -> {
                        ApiRequests.fetchCollectList(this, "2", "1")
                    }
                    "3" -> {
                        ApiRequests.fetchCollectList(this, "3", "1")
                    }

                }
            }

        }
    }
}
