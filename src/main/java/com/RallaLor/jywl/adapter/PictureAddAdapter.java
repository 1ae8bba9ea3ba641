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

public class PictureAddAdapter extends BaseViewHolderAdapter {
    private ArrayList<String> images;

    public PictureAddAdapter(Context mContext, ArrayList<String> items, int layoutId) {
        super(mContext, items, layoutId);
        // Holds the same list given to the base, so the last-position check always sees its
        // current size.
        images=items;

    }



    @Override
    public void bindView(ViewHolder holder, Object obj, final int position) {
        ImageView imageView=(ImageView) holder.findView(R.id.iv_pic);
        ImageView markView=(ImageView) holder.findView(R.id.delete_markView);
        // For an entry "a.jpg" the loaded address is the getFileBaseUrl(4) base followed by
        // "a.jpg".
        if (obj.toString().startsWith("http://")||obj.toString().startsWith("https://")){
            GlideImageLoader2.loadImage(context,imageView,(obj.toString()), R.mipmap.picture_add);
        }else {
            GlideImageLoader2.loadImage(context,imageView,( ApiPaths.getFileBaseUrl(4)+obj.toString()), R.mipmap.picture_add);
        }
        // With three entries, positions 0 and 1 show the delete mark and position 2 hides it.
        if (position==(images.size()-1)){
            markView.setVisibility(View.GONE);
        }else {
            markView.setVisibility(View.VISIBLE);
        }
        imageView.setOnClickListener(new PictureClickListener(this,position));
        markView.setOnClickListener(new PictureDeleteClickListener(this,position));
    }

}
