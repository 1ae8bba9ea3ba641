/*
 * Fills each banner slide by loading an image into the slide view through GlideImageLoader2, using
 * the home fragment's context.
 */
package com.RallaLor.jywl.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

class BannerImageLoader2 implements BGABanner.Adapter {
    final HomeFragment owner;

    BannerImageLoader2(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
        // The model's string form is used as the image address, so each model must be non-null and
        // each item view must be an ImageView.
        GlideImageLoader2.loadImage(this.owner.getContext(), (ImageView) itemView, model.toString());
    }
}
