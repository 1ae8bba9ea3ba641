/*
 * RecyclerView adapter over String items that inflates recommended-food rows. Each row's name,
 * sales, price, old-price and image views are cached once in FoodViewHolder. onBindViewHolder sets
 * none of those views, so rows show what the layout itself contains. A selected index is kept
 * behind a getter and setter, but nothing in this class reads it.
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
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 列表适配器
 */

public class RecommendFoodAdapter extends BaseListAdapter<String> {
    /**
     * Starts at -1, below any valid position.
     */
    private int selectedIndex = -1;
    private LayoutInflater inflater;

    /**
     * Stores the context in the field inherited from BaseListAdapter.
     */
    public RecommendFoodAdapter(Context context) {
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
        // Inflates item_recommend_food without attaching it, because RecyclerView attaches the row
        // itself.
        return new FoodViewHolder(inflater.inflate(R.layout.item_recommend_food, parent, false));
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    }

    private class FoodViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout llItem;
        private ImageView foodImage;
        private TextView foodName;
        private TextView saleNum;
        private TextView price;
        private TextView oldPrice;

        /**
         * Looks up each child once per row so later binds can reach it directly. An id missing
         * from the layout leaves that field null.
         */
        public FoodViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            foodName = (TextView) itemView.findViewById(R.id.tv_food_name);
            saleNum = (TextView) itemView.findViewById(R.id.tv_sale_num);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            oldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
            foodImage = (ImageView) itemView.findViewById(R.id.iv_food);
        }
    }
}
