/*
 * Opens a web page for a tapped advert. The click position picks an AdvertVo from the list, and
 * only an advert with a non-empty location_url leads anywhere. Its title, flag "1" and the link
 * with a token added by ApiClient.withToken are passed to Public_webview.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiClient
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.widget.Public_webview

internal class AdvertBannerClickListener(
    private val activity: TennancyActivity,
    private val bannerList: ArrayList<*>
) : com.youth.banner.a.a_2 {
    override fun a(i: Int) {
        // banner positions are 1-based here
        if (i > 0) {
            // Position 0 is ignored, and position 3 reads list element 2. An empty link means no
            // navigation.
            if ((bannerList[i-1] as AdvertVo).location_url!!.isNotEmpty()) {
                val vo = bannerList[i-1] as AdvertVo
                val map = HashMap<String, String>()
                map["titleName"] = vo.title!!
                map["flag"] = "1"
                map["url"] = ApiClient.withToken(vo.location_url)
                activity.gotoActivityWithData(Public_webview::class.java, map)
            }
        }
    }
}
