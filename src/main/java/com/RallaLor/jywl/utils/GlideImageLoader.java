package com.RallaLor.jywl.utils;

import android.content.Context;
import android.widget.ImageView;

import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner picture address into the banner's image view.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideImageLoader2.loadImage(context, imageView, String.valueOf(path));
    }
}
