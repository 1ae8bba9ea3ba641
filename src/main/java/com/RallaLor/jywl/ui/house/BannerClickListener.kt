/*
 * Handles taps on the house page banner by opening the matching advert's link in Public_webview,
 * with the advert title as the page title and the url passed through ApiClient.withToken.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.net.ApiClient
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.widget.Public_webview
import com.youth.banner.a.a_2

/**
 * 顶部幅点击监听
 */
internal class BannerClickListener(private val activity: NewHouseActivity, private val bannerList: ArrayList<AdvertVo>) : a_2 {
    // 轮播位置从 1 开始计数
    override fun a(position: Int) {
        // Positions count from 1, so position 1 maps to bannerList[0] and position 0 opens
        // nothing; an empty url also opens nothing.
        if (position > 0) {
            if (bannerList[position - 1].location_url!!.isNotEmpty()) {
                activity.gotoActivityWithData(Public_webview::class.java, hashMapOf(
                    "titleName" to bannerList[position - 1].title!!,
                    "flag" to "1",
                    "url" to ApiClient.withToken(bannerList[position - 1].location_url)
                ))
            }
        }
    }
}
