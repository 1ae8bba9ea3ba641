/*
 * Opens LookPicActivity when a store image banner page is tapped, passing the tapped index and the
 * whole image list so the viewer starts on that image.
 */
package com.RallaLor.jywl.ui.food

import android.view.View
import cn.bingoogolapple.bgabanner.BGABanner
import com.RallaLor.jywl.ui.other.LookPicActivity

/**
 * 跳转多个图片
 */
class StoreImageClickListener<V : View, M>(private val activity: StoreActivity, private val imageList: ArrayList<String>) : BGABanner.Delegate<View, Any> {

    override fun onBannerItemClick(banner: BGABanner, itemView: View, model: Any?, position: Int) {
        val url = imageList[position].toString()
        // Taps on pages whose address is empty do nothing.
        if (url.isNotEmpty()) {
            val map = HashMap<String, Any>()
            map["index"] = position
            map["list"] = imageList
            activity.gotoActivityWithData(LookPicActivity::class.java, map)
        }
    }
}
