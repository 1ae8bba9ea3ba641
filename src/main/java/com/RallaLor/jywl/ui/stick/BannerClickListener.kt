/*
 * Handles taps on the banner by opening the tapped advert's link in Public_webview, passing its
 * title, a flag of "1" and the link after it goes through ApiClient.withToken.
 */
package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.net.ApiClient
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.widget.Public_webview
import com.youth.banner.a.a_2

/**
 * 广告栏 监听事件
 *
 * @property activity 页面对象
 */
internal class BannerClickListener(private val activity: StickActivity, private val bannerList: ArrayList<AdvertVo>) : a_2 {

    override fun a(position: Int) {
        // Position 0 is skipped, and each later position maps one back into bannerList, so
        // position 1 opens bannerList[0].
        if (position > 0) {
            val advertVo = bannerList[position - 1]

            // An advert with an empty link does nothing, while a null link or title throws through
            // !!.
            if (advertVo.location_url!!.length == 0)
                return
            val map = HashMap<String, String>()
            map["titleName"] = advertVo.title!!
            map["flag"] = "1"
            map["url"] = ApiClient.withToken(advertVo.location_url)
            activity.gotoActivityWithData(Public_webview::class.java, map)

        }


    }
}
