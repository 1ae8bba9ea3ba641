package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.adapter.base.ViewHolder;
import com.RallaLor.jywl.finals.ApiPaths;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import java.util.ArrayList;

public class UploadImageAdapter extends BaseViewHolderAdapter {
    private ArrayList<String> images;

    public UploadImageAdapter(Context mContext, ArrayList<String> items, int layoutId) {
        super(mContext, items, layoutId);
        // Shares the list passed to the base, so the last-position check follows its current size.
        images=items;

    }

    @Override
    public void bindView(ViewHolder holder, Object obj, final int position) {
        ImageView imageView=(ImageView) holder.findView(R.id.iv_pic);
        ImageView markView=(ImageView) holder.findView(R.id.delete_markView);
        if (obj.toString().startsWith("http://") || obj.toString().startsWith("https://")){
            GlideImageLoader2.loadImage(context,imageView,(obj.toString()), R.mipmap.icon_food_upload);
        }else {
            GlideImageLoader2.loadImage(context,imageView,( ApiPaths.getFileBaseUrl(4)+obj.toString()), R.mipmap.icon_food_upload);
        }
        // With two entries, position 0 shows the delete mark and position 1 hides it.
        if (position==(images.size()-1)){
            markView.setVisibility(View.GONE);
        }else {
            markView.setVisibility(View.VISIBLE);
        }
        imageView.setOnClickListener(new HolderClickListener(this,position));
        markView.setOnClickListener(new SecondaryHolderClickListener(this,position));
    }

}
