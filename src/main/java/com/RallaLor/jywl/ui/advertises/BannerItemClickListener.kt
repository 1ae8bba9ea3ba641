/*
 * Opens a banner advert's target page in the in-app web view. The banner gives a 1-based position
 * that maps to bannerObj at position - 1. Adverts with no location_url do nothing. Only the app's
 * own host gets the session token added.
 */
package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.net.ApiClient
import com.RallaLor.jywl.obj.AdvertVo
import com.RallaLor.jywl.widget.Public_webview
import com.youth.banner.a.a_2

class BannerItemClickListener(private val activity: AdvertisesActivity, bannerObj: ArrayList<*>) : a_2 {

    /**
     * Elements are cast to AdvertVo when read, so every item at a clickable position must be an
     * AdvertVo.
     */
    private var bannerObj:ArrayList<*>?=null
    init {
    this.bannerObj = bannerObj
    }

    override fun a(position: Int) {


        // banner positions start at 1
        if (position > 0) {
            // A null or empty location_url gives no page to open, so the tap is ignored.
            if (!(bannerObj!![position - 1] as AdvertVo).location_url.isNullOrEmpty()) {

                val advertVo = bannerObj!![position - 1] as AdvertVo

                // The token joins with "&" when the URL already has a query and with "?" when it
                // has none. For example, "page?a=1" becomes "page?a=1&token=T" and "page" becomes
                // "page?token=T". Other hosts get the URL unchanged.
                val url = if (ApiClient.isOwnHost(advertVo.location_url)) advertVo.location_url + (if (advertVo.location_url?.contains("?") == true) "&" else "?") + "token=" + ApiClient.getToken() else advertVo.location_url

                val bundle = HashMap<String, String>()
                // The title must not be null here: the !! throws before navigation.
                bundle["titleName"] = advertVo.title!!
                bundle["flag"] = "1"
                bundle["url"] = url
                activity.gotoActivityWithData(Public_webview::class.java, bundle)
            }


        }


    }
}
