/*
 * Handles a click on banner position i by opening a web view for advert i - 1, passing its title,
 * flag "1" and the URL from ApiClient.withToken.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiClient
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.widget.Public_webview
import com.youth.banner.a.a_2

internal class BannerClickListener2(private val activity: SecondHouseActivity, private val list: ArrayList<AdvertVo>) : a_2 {

    override fun a(i: Int) {
        // Positions count from 1 here, so position 0 is ignored and position 3 opens list[2]; an
        // advert with an empty location_url opens nothing.
        if (i > 0 && list[i - 1].location_url!!.isNotEmpty()) {
            val vo = list[i - 1]
            val map = HashMap<String, String>()
            map["titleName"] = vo.title!!
            map["flag"] = "1"
            map["url"] = ApiClient.withToken(vo.location_url)
            activity.gotoActivityWithData(Public_webview::class.java, map)
        }
    }
}
