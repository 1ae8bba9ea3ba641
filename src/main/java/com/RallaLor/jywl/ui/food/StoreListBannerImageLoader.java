/*
 * Fills each store list banner slot by loading the string form of its model into the item view
 * through GlideImageLoader2.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

// 加载餐厅列表广告图
class StoreListBannerImageLoader implements BGABanner.Adapter {
    final StoreListActivity activity;

    StoreListBannerImageLoader(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
        // itemView must be an ImageView and model must be non-null, or the cast or the toString
        // call throws.
        GlideImageLoader2.loadImage(this.activity, (ImageView) itemView, model.toString());
    }
}
