/*
 * RecyclerView adapter for the lines of an order, drawn from the inherited items list. Each row
 * shows a dish name, quantity, unit price and picture. The constructor keeps the context for image
 * loading. The view holder caches the row views once, so binding only sets text and starts the
 * image load. No click listener is attached to rows here.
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
import com.RallaLor.jywl.obj.OrderItemBean;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 列表适配器
 */

public class OrderItemAdapter extends BaseListAdapter<OrderItemBean.ItemsBean> {
    private int selectedIndex = -1;
    private LayoutInflater inflater;

    /**
     * Stores the context in the inherited field that binding passes to GlideImageLoader2.
     */
    public OrderItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    private View findChildById(ViewGroup group, int id) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View v = group.getChildAt(i);
            if (v.getId() == id)
                return v;
            if (v instanceof ViewGroup) {
                return findChildById((ViewGroup) v, id);
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the item_food layout, and the holder looks up its views by ids inside that
        // layout.
        return new OrderItemViewHolder(inflater.inflate(R.layout.item_food, parent, false));
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes items directly and must be within the list's bounds.
        OrderItemBean.ItemsBean bean = items.get(position);
        OrderItemViewHolder vh = (OrderItemViewHolder) holder;

        vh.name.setText(bean.getMi_name());

        // A quantity of 3 shows as x3 and a unit price of 12.5 as ￥12.5. Values are concatenated
        // as returned, with no number formatting.
        vh.quantity.setText("x" + bean.getQty());
        vh.price.setText("￥" + bean.getU_price());

        // The logo path is appended to a fixed media host before loading.
        GlideImageLoader2.loadImage(context,vh.foodImage,"http://www.media-host.example/"+bean.getLogo());
    }

    /**
     * Caches the row's views at creation. Only name, price, quantity and foodImage are assigned,
     * and those are the fields binding reads.
     */
    private class OrderItemViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout llItem;
        private LinearLayout itemLayout;
        private ImageView foodImage;
        private TextView name;
        private TextView quantity;
        private TextView price;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_food_name);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            quantity = (TextView) itemView.findViewById(2131231822);
            foodImage = (ImageView) itemView.findViewById(R.id.iv_food);
        }
    }
}
