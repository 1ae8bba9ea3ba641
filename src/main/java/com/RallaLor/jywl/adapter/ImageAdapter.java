/*
 * Grid adapter that loads each item's toString() as an image URL into iv_img, with def_icon as
 * placeholder, and hands image clicks to ImageItemClickListener with the item's position.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.adapter.base.ViewHolder;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import java.util.List;

public class ImageAdapter extends BaseViewHolderAdapter {

    public ImageAdapter(Context context, List data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void bindView(ViewHolder holder, Object item, int position) {
        holder.findView(R.id.iv_img).setOnClickListener(new ImageItemClickListener(this, position));
        GlideImageLoader2.loadImage(context, (ImageView) holder.findView(R.id.iv_img), item.toString(), R.mipmap.def_icon);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Kept only for its getter and setter; bindView does not read it.
     */
    private String imageUrl = "";
}
