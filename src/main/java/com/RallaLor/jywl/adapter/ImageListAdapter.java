/*
 * Binds image addresses, given as strings, into rows with rounded corners and shows the "more"
 * label according to moreThreshold. On each bind it attaches a click listener to the row's
 * ll_item, built from this adapter and the position.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.adapter.base.ViewHolder;
import com.RallaLor.jywl.utils.ImageTransformUtils;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import java.util.ArrayList;

public class ImageListAdapter extends BaseViewHolderAdapter {
    /**
     * Defaults to -1, so no label appears until a caller sets a value.
     */
    private int moreThreshold=-1;
    public ImageListAdapter(Context context, ArrayList<String> list, int resourceId) {
        super(context, list, resourceId);
    }

    @Override
    public void bindView(ViewHolder holder, Object obj, int position) {
        ImageView imgUrl = (ImageView) holder.findView(R.id.imgUrl);
        GlideImageLoader2.loadImage(context,imgUrl,obj.toString(),
                R.mipmap.def_icon,ImageTransformUtils.roundedCorners(context,5));
        // Only the fourth image shows the "more" label, and only when there are more than three
        if (moreThreshold>3){
            if (position==3){
                holder.findView(R.id.tv_more).setVisibility(View.VISIBLE);
            }else{
                // Hiding the label explicitly matters because a recycled row may still show it
                // from an earlier bind.
                holder.findView(R.id.tv_more).setVisibility(View.GONE);
            }
        }else{
            holder.findView(R.id.tv_more).setVisibility(View.GONE);
        }
        // The listener is rebuilt on every bind, so it holds the position from this row's latest
        // bind.
        holder.findView(R.id.ll_item).setOnClickListener(new ViewClickListener(this,position));
    }

    public int getMoreThreshold() {
        return moreThreshold;
    }

    public void setMoreThreshold(int moreThreshold) {
        this.moreThreshold = moreThreshold;
    }
}
