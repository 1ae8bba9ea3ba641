/*
 * Handles banner clicks on the recruitment screen: when the clicked advert has a non-empty
 * location_url, it opens Public_webview with the advert title, a flag of "1" and the URL passed
 * through ApiClient.withToken.
 */
package com.RallaLor.jywl.ui.job

import com.RallaLor.jywl.net.ApiClient
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.widget.Public_webview
import com.youth.banner.a.a_2

import java.util.ArrayList
import java.util.HashMap

/**
 *
 * 作业横幅点击事件监听器*
 */
internal class JobBannerClickListener (private val activity: JobRecruitmentActivity, private val bannerList: ArrayList<*>) : a_2 {

    override fun a(position: Int) {

        // banner positions are offset by one from the list
        if (position > 0){
            if ((bannerList[position - 1] as AdvertVo).location_url!!.isNotEmpty()) {
                val advert = bannerList[position - 1] as AdvertVo
                val map = HashMap<String, String>()
                map["titleName"] = advert.title!!
                map["flag"] = "1"
                map["url"] = ApiClient.withToken(advert.location_url)
                activity.gotoActivityWithData(Public_webview::class.java, map)
            }
        }

    }
}
