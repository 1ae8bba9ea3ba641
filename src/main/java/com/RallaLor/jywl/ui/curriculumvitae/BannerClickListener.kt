/*
 * Handles a tap on a banner slide by looking up the matching advert and, when it has a non-empty
 * link, opening Public_webview on it through the list activity. Links on the app's own host get
 * the session token appended as a query parameter. Links on any other host are passed through as
 * they are.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import com.RallaLor.jywl.net.ApiClient
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.widget.Public_webview
import com.youth.banner.a.a_2

/**
 * Holds the activity used to start the web screen and the advert list that banner positions index
 * into.
 */
internal class BannerClickListener(
    private val activity: CurriculumVitaeListActivity,
    private val bannerList: ArrayList<AdvertVo>
) : a_2 {
    override fun a(position: Int) {
        // Position 0 is ignored and position n reads bannerList[n - 1], so position 1 opens the
        // first advert.
        if (position > 0) {
            val webUrl = bannerList[position - 1].location_url
            // A null location_url throws here, and an empty one opens nothing.
            val isUrl = webUrl!!.isNotEmpty()
            if (isUrl) {
                val Item = bannerList[position - 1]
                val map: MutableMap<String, String> = HashMap() //创建Map 对象
                val titleName = Item.title!!
                map["titleName"] = titleName
                map["flag"] = "1"
                val str = "?"
                val token = "token="
                // For an own-host link the URL becomes location_url + "?token=" + the current
                // token; other links are used unchanged.
                map["url"] = if (ApiClient.isOwnHost(webUrl)) Item.location_url + str + token + ApiClient.getToken() else webUrl
                activity.gotoActivityWithData(Public_webview::class.java, map)
            }
        }
    }
}
