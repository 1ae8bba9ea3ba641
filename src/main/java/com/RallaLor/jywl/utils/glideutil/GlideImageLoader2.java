package com.RallaLor.jywl.utils.glideutil;

import android.content.Context;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view, with the placeholder shown while it loads and when it fails.
 */
public class GlideImageLoader2 {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, Integer resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** The home top bar's red-packet image. */
    public static void load(Context context, ImageView imageView) {
        Glide.with(context).load(R.mipmap.icon_red_packet).into(imageView);
    }

    /** As above, with the view clipped to the given shape (e.g. ImageTransformUtils.roundedCorners). */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholder, ViewOutlineProvider shape) {
        imageView.setOutlineProvider(shape);
        imageView.setClipToOutline(true);
        loadImage(context, imageView, url, placeholder);
    }
}
