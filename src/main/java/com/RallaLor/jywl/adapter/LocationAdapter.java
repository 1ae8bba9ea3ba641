/*
 * RecyclerView adapter for meal locations taken from the inherited items list. Each row shows a
 * logo, name, opening-hours range and address. The constructor stores the context because binding
 * passes it to the image loader. Row taps are wrapped in LocationItemClickListener, which reads
 * the adapter's clickListener when the tap happens, so a listener set after binding still receives
 * clicks.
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
import com.RallaLor.jywl.obj.MealLocationBean;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 列表适配器
 */

public class LocationAdapter extends BaseListAdapter<MealLocationBean.LocationsBean> {
    /**
     * Starts at -1, below any valid position. Only the getter and setter read or write it.
     */
    private int selectedIndex = -1;
    private LayoutInflater inflater;

    /**
     * The context goes into the inherited field that onBindViewHolder later reads for image
     * loading.
     */
    public LocationAdapter(Context context) {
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
        // Inflates without attaching to parent, because RecyclerView attaches the row itself.
        return new LocationViewHolder(inflater.inflate(R.layout.item_food_home, parent, false));
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes items directly, so it must lie within the list the base adapter holds.
        MealLocationBean.LocationsBean bean = items.get(position);
        LocationViewHolder vh = (LocationViewHolder) holder;

        // The logo path from the bean is appended to a fixed media host before loading.
        GlideImageLoader2.loadImage(context,vh.logoImage,"http://www.media-host.example/"+bean.getLogo());
        vh.nameText.setText(bean.getName());

        // The 营业时间 prefix labels the range. A null range prints as the text null through string
        // concatenation.
        vh.rangeText.setText("营业时间：" + bean.getTime_range());

        vh.addressText.setText(bean.getLocation());

        // A new listener is made on each bind and captures this position, so a recycled row
        // reports the position of its latest bind.
        vh.llItem.setOnClickListener(new LocationItemClickListener(this, position));

    }

    /**
     * Looks up each child view once when the row is created, so binding doesn't search the tree
     * again. An id missing from the layout leaves that field null.
     */
    private class LocationViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout llItem;
        private ImageView logoImage;
        private TextView startTime;
        private TextView nameText;
        private TextView addressText;
        private TextView rangeText;

        public LocationViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            logoImage = (ImageView) itemView.findViewById(R.id.iv_img);
            startTime = (TextView) itemView.findViewById(R.id.tv_start);
            nameText = (TextView) itemView.findViewById(R.id.tv_address_name);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            rangeText = (TextView) itemView.findViewById(R.id.tv_time_range);
        }
    }
}
