/*
 * Shows goods in a RecyclerView. Each row has a title, a score followed by a fixed unit label, and
 * an image loaded from the item's image address. Rows are inflated once into GoodViewHolder, which
 * caches its child views, and each bind attaches a click listener built from this adapter and the
 * row's position. selectedIndex is only stored and returned here, and binding does not read it.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.GoodVo;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class GoodsAdapter extends BaseListAdapter<GoodVo> {
    private LayoutInflater inflater;
    private int selectedIndex = -1;


    private View findChildView(ViewGroup parent, int resId) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getId() == resId)
                return child;
            if (child instanceof ViewGroup) {
                return findChildView((ViewGroup) child, resId);
            }

        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves the attaching to RecyclerView.
        return new GoodViewHolder(inflater.inflate(R.layout.item_shop, viewGroup, false));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The inflater and context are kept because onCreateViewHolder and the image loading in
     * onBindViewHolder both need them.
     */
    public GoodsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoodVo vo = items.get(position);

        GoodViewHolder holder = (GoodViewHolder) viewHolder;
        holder.titleView.setText(vo.getGoods_title());
        holder.scoreView.setText(vo.getScore()+"积分");
        GlideImageLoader2.loadImage(context,holder.imageView,vo.getGoods_img(), R.mipmap.def_icon);
        // A new listener is made on each bind, so it carries the position the row had at that
        // bind.
        holder.itemLayout.setOnClickListener(new ItemClickListener(this, position));
    }


    private class GoodViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout itemLayout;
        private ImageView imageView;
        private TextView titleView, scoreView;

        public GoodViewHolder(View itemView) {
            super(itemView);

            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            titleView = (TextView) itemView.findViewById(R.id.tv_good_title);
            scoreView = (TextView) itemView.findViewById(R.id.tv_price);
            imageView = (ImageView) itemView.findViewById(R.id.iv_goods);

        }

    }


}
