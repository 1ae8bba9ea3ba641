/*
 * When a banner page is tapped and the list entry at that position has non-empty text, opens
 * LookPicActivity with the tapped index and the whole list.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import cn.bingoogolapple.bgabanner.BGABanner
import com.RallaLor.jywl.ui.other.LookPicActivity

internal class BannerItemClickListener<V : View, M> (
    private val activity: HouseDetailsActivity,
    private val listRef: ArrayList<*>
) : BGABanner.Delegate<View, Any> {
    override fun onBannerItemClick(banner: BGABanner?, view: View?, obj: Any?, position: Int) {
        // Unlike the advert banner, the position indexes the list directly, so position 0 reads
        // the first entry.
        if (listRef[position]!!.toString().isNotEmpty()) {
            val map = HashMap<String, Any>()
            map["index"] = position
            map["list"] = listRef
            activity.gotoActivityWithData(
                LookPicActivity::class.java,
                map as Map<String, Any>
            )
        }
    }
}
