/*
 * Fills each banner page by handing its view and model to GlideImageLoader2, with the dish detail
 * activity as context.
 */
package com.RallaLor.jywl.ui.food

import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2

internal class BannerImageLoader2<V : View, M>(private val activity: DishesDetailsActivity) :
    BGABanner.Adapter<V, M> {


    override fun fillBannerItem(banner: BGABanner?, itemView: V, model: M, position: Int) {
        // Both casts require ImageView pages and String models; anything else throws
        // ClassCastException.
        GlideImageLoader2.loadImage(activity, itemView as ImageView, model as String)
    }
}
