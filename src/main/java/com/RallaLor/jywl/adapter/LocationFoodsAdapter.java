package com.RallaLor.jywl.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.LocationFooodsBean;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import e.c.a.a.a.l;
import e.c.a.a.a.p;

/**
 * Binds a food row. Prices get a ￥ prefix, and the quantity becomes text through concatenation.
 */
public class LocationFoodsAdapter extends l<LocationFooodsBean.Info,p> {


    public LocationFoodsAdapter(int layoutResId) {
        super( layoutResId);
    }

    @Override
    protected void a(p helper, LocationFooodsBean.Info item) {
        helper.a(R.id.tv_food_name,item.getName()).
                a(R.id.tv_new_price,"￥"+item.getU_price()).
                a(R.id.tv_old_price,"￥"+item.getPrice()).
                a(R.id.tv_count,""+item.getQty()).
                c(R.id.iv_minus).
        c(R.id.iv_add);

        TextView tvPrice= (TextView) helper.e(R.id.tv_old_price);
        // setFlags replaces every paint flag with strike-through alone, rather than adding it to
        // the existing flags.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );

        GlideImageLoader2.loadImage(K,(ImageView)helper.e(R.id.iv_food),"http://www.app-host.example/"+item.getLogo());

        // The checkbox is hidden on every bind, so no recycled row shows it.
        helper.e(R.id.iv_checkbox).setVisibility(View.GONE);
    }
}
