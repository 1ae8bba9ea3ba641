/*
 * Shows a dish detail screen built around an LRecyclerView whose header holds an image banner and
 * a ListView of placeholder comment rows. onCreate sets the layout, then initNetworkFilter looks
 * up the header's views, fills the banner from a fixed list of image addresses, gives the ListView
 * its adapter and finally attaches the header to the recycler adapter. All content is set locally.
 */
package com.RallaLor.jywl.ui.food

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.transformer.TransitionEffect
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.CommentAdapter2
import com.RallaLor.jywl.adapter.StringOptionAdapter
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.android.synthetic.main.act_dishes_details.*

class DishesDetailsActivity : BaseActivity(), View.OnClickListener {

    override fun onClick(v: View?) {
        // v is asserted non-null; only the back icon is handled, and it closes the screen.
        if (v!!.id == R.id.iv_back) {
            finish()
        }
    }

    private lateinit var headView: View
    private lateinit var headViewRecommend: View

    private lateinit var banner: BGABanner
    private var recommendList: LRecyclerView? = null
    private val bannerData: ArrayList<String> = ArrayList()
    private lateinit var recommendAdapter: CommentAdapter2
    private lateinit var lRecyclerViewAdapter: LRecyclerViewAdapter
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var commentList: ArrayList<String>
    private lateinit var commentAdapter: StringOptionAdapter
    private lateinit var listView: ListView

    override fun onDataReceived(res: String?, incode: String?) {

    }

    /**
     * 轮播图
     */
    private fun setBanner(bannerObj: ArrayList<String>) {

        // Titles are built in parallel with urls, one empty title per image, since setData takes
        // matching lists; with two images both lists hold two entries.
        val urls = ArrayList<String>()
        val titles = ArrayList<String>()
        val size = bannerObj.size
        for (i in 0 until size) {
            urls.add(bannerObj[i])
            titles.add("")
        }
        banner.setData(urls, titles)
        //设置轮播图翻页时长
        banner.setPageChangeDuration(3000)
        banner.setTransitionEffect(TransitionEffect.Alpha)
        // The delegate gets the same urls list passed to setData, so click positions line up with
        // banner pages.
        banner.setDelegate(BannerItemClickListener<View, Any>(this, urls))
        banner.setAdapter(BannerImageLoader2<View, Any>(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_dishes_details)
        // Must run after setContentView, because it finds iv_back and commonLRecyclerView in that
        // layout.
        initNetworkFilter()
    }

    override fun initData() {

    }

    @SuppressLint("InflateParams")
    fun initNetworkFilter() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        // Inflated with no parent because it is attached later as the recycler adapter's header,
        // not placed in the layout directly.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_dishes_details_headview, null)

        banner = headView.findViewById(R.id.banner)
        recommendList = headView.findViewById(R.id.recommendList)
        listView = headView.findViewById(R.id.listView)


        bannerData.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1411954962,357219716&fm=26&gp=0.jpg")
        bannerData.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3359450707,1159485056&fm=26&gp=0.jpg")
        setBanner(bannerData)


        // Six empty strings give the ListView six rows of item_dishes_comment; the entries carry
        // no text.
        commentList = ArrayList()
        commentList.add("")
        commentList.add("")
        commentList.add("")
        commentList.add("")
        commentList.add("")
        commentList.add("")

        commentAdapter = StringOptionAdapter(this, commentList, R.layout.item_dishes_comment)
        listView.adapter = commentAdapter


        layoutManager = LinearLayoutManager(this)
        commonLRecyclerView.layoutManager = layoutManager
        commonLRecyclerView!!.setRefreshProgressStyle(22)
        val divider = DividerDecoration.DividerBuilder(this).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build()
        commonLRecyclerView!!.addItemDecoration(divider)

        recommendAdapter = CommentAdapter2(this)
        lRecyclerViewAdapter = LRecyclerViewAdapter(recommendAdapter)
        commonLRecyclerView!!.adapter = lRecyclerViewAdapter
        commonLRecyclerView!!.setLoadMoreEnabled(true)

        // Added after the adapter is set on commonLRecyclerView, so the banner and comment list
        // scroll as the first item above recommendAdapter's rows.
        lRecyclerViewAdapter.addHeaderView(headView)
    }

}
