/*
 * Fills each banner page by passing the page view, cast to ImageView, and its model, cast to
 * String, to GlideImageLoader2, using the details activity as context.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2

internal class BannerImageLoader<V : View, M>(
    private val activity: HouseDetailsActivity
) : BGABanner.Adapter<View, Any> {
    override fun fillBannerItem(banner: BGABanner?, view: View?, obj: Any?, position: Int) {
        GlideImageLoader2.loadImage(
            activity,
            view as ImageView?,
            obj as String?
        )
    }
}
