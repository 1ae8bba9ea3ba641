/*
 * Handles banner taps on the property screen. It opens the tapped advert's link in the web view
 * screen, passing the title, a "1" flag and the URL run through ApiClient.withToken as a string
 * map.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiClient
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.widget.Public_webview

internal class HouseBannerClickListener(
    private val activity: HousePropertyActivity,
    private val bannerList: ArrayList<AdvertVo>
) : com.youth.banner.a.a_2 {
    override fun a(position: Int) {
        // Positions are treated as 1-based: position 0 is ignored, and position 1 maps to
        // bannerList[0].
        if (position > 0) {
            val index = position - 1
            val url = bannerList[index].location_url!!
            // only banners with a link open the web page
            if (url.isNotEmpty()) {
                val map = HashMap<String, String>()
                map["titleName"] = bannerList[index].title!!
                map["flag"] = "1"
                map["url"] = ApiClient.withToken(bannerList[index].location_url)
                activity.gotoActivityWithData(Public_webview::class.java, map)
            }
        }
    }
}
