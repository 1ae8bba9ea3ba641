/*
 * Builds the food home screen: a top banner and a list of pickup locations. initData requests
 * both, and onDataReceived routes each reply by its path. The banner reply becomes parallel lists
 * for the banner widget. The locations reply refills the list field, which the adapter shows and
 * which getList exposes to the item click listener.
 */
package com.RallaLor.jywl.ui.food

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.LocationAdapter
import com.RallaLor.jywl.finals.ApiPaths
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.MealBannerBean
import com.RallaLor.jywl.obj.MealLocationBean
import com.RallaLor.jywl.ui.base.BaseActivity
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_food_home.*

/**
 * Food home: the top banner and the pickup locations; a tapped location opens its store.
 */
class FoodHomeActivity : BaseActivity() {

    // One list instance is kept for the activity's life. It is cleared and refilled on each reply,
    // never replaced, so getList always returns this same object.
    private var list: ArrayList<MealLocationBean.LocationsBean> = ArrayList()
    private var adapter: LocationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_food_home)
        ll_back.setOnClickListener(FinishOnClickListener(this))
        rv_content.layoutManager = LinearLayoutManager(this)
        adapter = LocationAdapter(this)
        // The list is still empty here and is filled when "/meal/getLocations" is answered.
        adapter!!.replaceItems(list)
        rv_content.adapter = LRecyclerViewAdapter(adapter)
        rv_content.setPullRefreshEnabled(false)
        rv_content.setLoadMoreEnabled(false)
        adapter!!.setClickListener(FoodHomeItemClickListener(this))
    }

    override fun initData() {
        ApiRequests.fetchMainBanner(this)
        ApiRequests.fetchLocations(this)
    }

    private fun setBanner(items: List<MealBannerBean.BannerItem>) {
        // Four lists run in parallel, one entry per banner item in the same order, so index i of
        // each refers to items[i].
        val bannerObjs = ArrayList<Any>()
        val bannerUrls = ArrayList<Any>()
        val images = ArrayList<String>()
        val tips = ArrayList<String>()
        for (item in items) {
            bannerObjs.add(item)
            // A null link is stored as "", which keeps bannerUrls the same length as the other
            // lists.
            bannerUrls.add(item.url ?: "")
            images.add(ApiPaths.getFileBaseUrl(4) + item.img)
            // An empty tip per image keeps tips as long as images.
            tips.add("")
        }
        banner.setData(images, tips)
        banner.setAdapter(BannerImageLoader<View, Any>(this))
        banner.setDelegate(BannerWebClickListener<View, Any>(this, bannerObjs, bannerUrls))
    }

    override fun onDataReceived(result: String?, url: String?) {
        when (url) {
            "/meal/getMainBanner" -> {
                // A missing reply or missing bannerItems leaves the banner unset.
                val bean: MealBannerBean? = Gson().fromJson(result, MealBannerBeanType().type)
                if (bean?.bannerItems != null) setBanner(bean.bannerItems)
            }
            "/meal/getLocations" -> {
                val bean: MealLocationBean? = Gson().fromJson(result, MealLocationTypeToken().type)
                // With no locations in the reply, the list ends up empty and the adapter is
                // cleared.
                list.clear()
                if (bean?.locations != null) list.addAll(bean.locations)
                adapter!!.replaceItems(list)
            }
        }
    }

    // A static accessor for the shared location list, for code that holds only this activity.
    companion object {
        @JvmStatic
        fun getList(activity: FoodHomeActivity): List<MealLocationBean.LocationsBean>? = activity.list
    }
}
