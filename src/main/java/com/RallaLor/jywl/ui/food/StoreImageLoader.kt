/*
 * Fills each store image banner page by casting its view to ImageView and its model to a nullable
 * String, then loading it through GlideImageLoader2.
 */
package com.RallaLor.jywl.ui.food

import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2

/**
 * 加载商铺井多图
 */
class StoreImageLoader<V : View, M>(private val activity: StoreActivity) : BGABanner.Adapter<View, Any> {

    override fun fillBannerItem(banner: BGABanner, itemView: View, model: Any?, position: Int) {
        GlideImageLoader2.loadImage(activity, itemView as ImageView, model as String?)
    }
}
