/*
 * Builds a store screen with a title, a scrolling notice, an auto-flipping image banner and a
 * grouped linkage list parsed from a bundled JSON string resource. onCreate sets the layout and
 * then calls initNetworkFilter, which wires the clicks and fills every view. The banner gets its
 * page filler from StoreImageLoader and its tap handler from StoreImageClickListener. The parsed
 * groups are kept in items once the linkage list has been initialized.
 */
package com.RallaLor.jywl.ui.food

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.ElemeGroupedAdapter
import com.RallaLor.jywl.adapter.LinkageGroupAdapter
import com.RallaLor.jywl.obj.ElemeGroupedItem
import com.RallaLor.jywl.ui.base.BaseActivity
import com.google.gson.Gson
import com.kunminx.linkage.LinkageRecyclerView

class StoreActivity : BaseActivity(), View.OnClickListener {

    private var bannerUrls = ArrayList<String>()

    val selectedIndex = 0

    /**
     * item网格列数
     */
    val spanCount = 2

    val unselectedIndex = -1

    var items: List<ElemeGroupedItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_store)

        // Must follow setContentView, because every findViewById in it looks up views of
        // act_store.
        initNetworkFilter()
    }


    fun initNetworkFilter() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm_order).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).run {
            text = "长安文化中心"
        }


        findViewById<TextView>(R.id.tv_notice).run {
            text = "每日上午十点停止点餐，十二点前送达取餐点,过期不候，望按时取餐，谢谢配合！"
            // A TextView marquee only scrolls while the view is selected or focused.
            isSelected = true
        }

        bannerUrls.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1411954962,357219716&fm=26&gp=0.jpg")
        bannerUrls.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3359450707,1159485056&fm=26&gp=0.jpg")
        initBanner(bannerUrls)
        initLinkageData(findViewById(R.id.linkage))

    }

    private fun initBanner(list: ArrayList<String>) {
        val imageList = ArrayList<String>()
        val list1 = ArrayList<String>()
        // Each URL gets an empty tip string, so the two lists passed to setData have equal length;
        // two URLs give two pages with blank captions.
        for (i in 0 until list.size) {
            imageList.add(list[i])
            list1.add("")
        }
        findViewById<BGABanner>(R.id.bannerView).setData(imageList, list1)
        findViewById<BGABanner>(R.id.bannerView).setPageChangeDuration(3000)
        findViewById<BGABanner>(R.id.bannerView).setTransitionEffect(TransitionEffect.Alpha)
        // The delegate is given the same imageList, so a tap at position i maps to imageList[i].
        findViewById<BGABanner>(R.id.bannerView).setDelegate(
            StoreImageClickListener<View, Any>(
                this,
                imageList
            )
        )
        findViewById<BGABanner>(R.id.bannerView).setAdapter(StoreImageLoader<View, Any>(this))

    }

    override fun onClick(v: View?) {
        // v!! throws if onClick is ever called with a null view.
        when (v!!.id) {

            R.id.ll_back -> finish()

            R.id.rl_shop_car -> {
            }

            R.id.tv_confirm_order -> {
                gotoActivity(DishesDetailsActivity::class.java)

            }


        }
    }

    /**
     * 初始化分组列表
     */
    private fun initLinkageData(linkage: LinkageRecyclerView<*>) {
        // ElemeGroupedItemListType supplies the full generic List type, which a plain class
        // literal cannot carry because of type erasure.
        val items = Gson().fromJson<List<ElemeGroupedItem>>(
            getString(R.string.eleme_json),
            ElemeGroupedItemListType().type
        )
        this.items = items
        linkage.init(
            items,
            LinkageGroupAdapter(),
            ElemeGroupedAdapter()
        )
    }

    override fun onDataReceived(data: String?, code: String?) {


    }

    override fun initData() {

    }

}
