/*
 * Fills each food row with a name, current and original price, quantity and logo. It registers the
 * minus and add icons as child-click targets and hides the row's checkbox.
 */
package com.RallaLor.jywl.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.LocationFooodsBean;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LocationFoodsAdapter extends BaseQuickAdapter<LocationFooodsBean.Info, BaseViewHolder> {


    public LocationFoodsAdapter(int layoutResId) {
        super( layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationFooodsBean.Info item) {
        // Concatenating the quantity with an empty string makes sure a String is passed, so the
        // text overload of setText is used. The minus and add taps arrive through the adapter's
        // child-click callback.
        helper.setText(R.id.tv_food_name,item.getName()).
                setText(R.id.tv_new_price,"￥"+item.getU_price()).
                setText(R.id.tv_old_price,"￥"+item.getPrice()).
                setText(R.id.tv_count,""+item.getQty()).
                addOnClickListener(R.id.iv_minus).
        addOnClickListener(R.id.iv_add);

        TextView tvPrice= (TextView) helper.getView(R.id.tv_old_price);
        // Strike-through is added to the existing paint flags, which are kept.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );

        // The logo path is appended to a fixed base address before loading.
        GlideImageLoader2.loadImage(mContext,(ImageView)helper.getView(R.id.iv_food),"http://www.app-host.example/"+item.getLogo());

        // The checkbox is hidden on every bind, so no row shows it.
        helper.getView(R.id.iv_checkbox).setVisibility(View.GONE);
    }
}
