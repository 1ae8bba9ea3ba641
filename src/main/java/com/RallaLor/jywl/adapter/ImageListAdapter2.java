/*
 * RecyclerView adapter whose items are image URL strings. onCreateViewHolder inflates img_layout
 * into an ImageViewHolder, and onBindViewHolder loads the URL into its iv_img with def_icon as
 * placeholder. Each bind attaches a new ImageListClickListener holding that position, which looks
 * up the adapter's clickListener only when the image is tapped.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

public class ImageListAdapter2 extends BaseListAdapter<String> {

    private LayoutInflater inflater;
    public ImageListAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

//    递归遍历ViewGroup里面的View，按id查找子View
    private View findViewByIdRecursive(ViewGroup viewGroup, int id) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            if (child instanceof ViewGroup) {
                return findViewByIdRecursive((ViewGroup) child, id);

            }
        }
        return null;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets ImageViewHolder, so the cast in onBindViewHolder always holds.
        return new ImageViewHolder(inflater.inflate(R.layout.img_layout, parent, false));
    }

/**
 * Holds -1 until setSelectedPosition is first called.
 */
private int selectedPosition=-1;
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }


    private class ImageViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {
        private ImageView imageView;
        public ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView)view.findViewById(R.id.iv_img);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = items.get(position);
        ImageViewHolder normalHolder = (ImageViewHolder) holder;
        // A new listener is attached on every bind, so a recycled view reports its current
        // position rather than the one it was first bound at.
        normalHolder.imageView.setOnClickListener(new ImageListClickListener(this,position));
        //绑定数据
        GlideImageLoader2.loadImage(context, normalHolder.imageView,item,R.mipmap.def_icon);
    }


}
