/*
 * Binds one comment image per row with rounded corners. It shows a "more" label on the fourth row
 * only when moreThreshold is above three.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.adapter.base.ViewHolder;
import com.RallaLor.jywl.obj.CommentItemBean;
import com.RallaLor.jywl.utils.ImageTransformUtils;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import java.util.ArrayList;

public class CommentImageAdapter extends BaseViewHolderAdapter {
    /**
     * Starts at -1 so the label stays hidden until a caller sets a value above 3. For example,
     * with 7 the row at position 3 shows tv_more and every other row hides it.
     */
    private int moreThreshold=-1;
    public CommentImageAdapter(Context context, ArrayList<CommentItemBean.ImgsBean> list, int resourceId) {
        super(context, list, resourceId);
    }

    @Override
    public void bindView(ViewHolder holder, Object obj, int position) {
        CommentItemBean.ImgsBean bean= (CommentItemBean.ImgsBean) obj;
        ImageView imgUrl = (ImageView) holder.findView(R.id.imgUrl);
        // The bean's image path is appended to a fixed base address before loading.
        GlideImageLoader2.loadImage(context,imgUrl, "http://www.app-host.example/" + bean.getImg(), R.mipmap.def_icon, ImageTransformUtils.roundedCorners(context,5));
        // Every branch sets the label's visibility because rows are recycled and would otherwise
        // keep the state from an earlier bind.
        if (moreThreshold>3){
            if (position==3){
                holder.findView(R.id.tv_more).setVisibility(View.VISIBLE);
            }else{
                holder.findView(R.id.tv_more).setVisibility(View.GONE);
            }
        }else{
            holder.findView(R.id.tv_more).setVisibility(View.GONE);
        }
    }

    public int getMoreThreshold() {
        return moreThreshold;
    }

    public void setMoreThreshold(int moreThreshold) {
        this.moreThreshold = moreThreshold;
    }
}
