/*
 * BaseQuickAdapter that fills menu-item rows with a name, a fixed 月售0 sales line, the unit price,
 * a struck-through original price and a picture. The layout id and data list go straight to the
 * base adapter, which calls convert once for each row it binds.
 */
package com.RallaLor.jywl.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.RecommendBean;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import java.util.List;

public class RecommendMenuAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<RecommendBean.MenuItemsBean, com.chad.library.adapter.base.BaseViewHolder> {

    public RecommendMenuAdapter(int layoutResId, @androidx.annotation.Nullable List<RecommendBean.MenuItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, RecommendBean.MenuItemsBean item) {
        // Prices are prefixed with ￥ and concatenated as returned, so a unit price of 9.9 shows as
        // ￥9.9.
        helper.setText(R.id.tv_food_name,item.getName()).setText(R.id.tv_sale_num,"月售0").setText(R.id.tv_price,"￥"+item.getU_price()).setText(R.id.tv_old_price,"￥"+item.getPrice());
        TextView tv = (TextView) helper.getView(R.id.tv_old_price);
        // Set on every convert, so a recycled row's old-price view always carries the
        // strike-through.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        ImageView iv = (ImageView) helper.getView(R.id.iv_food);
        // The logo path is appended to a fixed media host, and mContext comes from the base
        // adapter.
        GlideImageLoader2.loadImage(mContext,iv, "http://www.media-host.example/"+item.getLogo(),R.mipmap.none_image);

    }
}
