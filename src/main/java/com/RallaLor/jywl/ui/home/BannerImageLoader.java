/*
 * Fills each banner page by loading the page's model, an image URL string, into the page's
 * ImageView with the fragment's context.
 */
package com.RallaLor.jywl.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

class BannerImageLoader implements BGABanner.Adapter {
    final ScoreMallFragment fragment;

    BannerImageLoader(ScoreMallFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
        // The model must not be null, since toString is called on it.
        GlideImageLoader2.loadImage(fragment.getContext(), (ImageView) itemView, model.toString());
    }
}
