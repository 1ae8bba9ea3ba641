/*
 * Opens a web view screen when a banner page is tapped. The tap position indexes two parallel
 * lists, which must both be at least as long as the banner.
 */
package com.RallaLor.jywl.ui.food

import android.view.View
import cn.bingoogolapple.bgabanner.BGABanner
import com.RallaLor.jywl.net.ApiClient
import com.RallaLor.jywl.obj.MealBannerBean
import com.RallaLor.jywl.widget.Public_webview

class BannerWebClickListener<V : View, M>(private val activity: FoodHomeActivity,
                                          private val bannerObjs: ArrayList<Any>,
                                          private val bannerUrls: ArrayList<Any>) : BGABanner.Delegate<View, Any> {

    override fun onBannerItemClick(banner: BGABanner, itemView: View, model: Any?, position: Int) {
        val bannerObj = bannerObjs[position] as MealBannerBean.BannerItem
        val url = bannerUrls[position].toString()
        // An empty bannerUrls entry makes the tap do nothing; otherwise the banner item's own url
        // is opened after passing through ApiClient.withToken.
        if (url.isNotEmpty()) {
            val intent = HashMap<String, String>()
            intent["titleName"] = ""
            intent["flag"] = "1"
            intent["url"] = ApiClient.withToken(bannerObj.url)
            activity.gotoActivityWithData(Public_webview::class.java, intent)
        }
    }
}
