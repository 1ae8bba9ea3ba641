/*
 * Opens LookPicActivity when a banner page is tapped, passing the tapped index and the whole URL
 * list so the viewer starts at that picture.
 */
package com.RallaLor.jywl.ui.food

import android.view.View
import cn.bingoogolapple.bgabanner.BGABanner
import com.RallaLor.jywl.ui.other.LookPicActivity

internal class BannerItemClickListener<V : View, M>(
    private val activity: DishesDetailsActivity,
    private val urls: ArrayList<String>
) :
    BGABanner.Delegate<V, M> {


    override fun onBannerItemClick(
        banner: BGABanner?,
        itemView: V,
        model: M,
        position: Int
    ) {
        // Empty URL entries are ignored, and position must be within urls or indexing throws.
        if (urls[position].isNotEmpty()) {
            val map = HashMap<String, Any>()
            map["index"] = position
            map["list"] = urls
            activity.gotoActivityWithData(LookPicActivity::class.java, map)
        }
    }
}
