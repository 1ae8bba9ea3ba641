/*
 * Binds LocationFooodsBean.Info items into item_food rows. BaseQuickAdapter inflates the layout id
 * given to the super constructor and calls convert for each item.
 */
package com.RallaLor.jywl.adapter;

import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.LocationFooodsBean;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LocationFoodAdapter extends BaseQuickAdapter<LocationFooodsBean.Info, BaseViewHolder> {

  public LocationFoodAdapter() {
    super(R.layout.item_food);
  }

  @Override
  protected void convert(BaseViewHolder helper, LocationFooodsBean.Info item) {
    // Quantity gets an "x" prefix and unit price a "￥" prefix, so qty 2 and price 15 show "x2" and
    // "￥15".
    helper.setText(R.id.tv_food_name, item.getName())
        .setText(R.id.tv_num, "x" + item.getQty())
        .setText(R.id.tv_price, "￥" + item.getU_price());
    ImageView iv_food = (ImageView) helper.getView(R.id.iv_food);
    // The logo value is appended to a fixed image host address to form the URL. No default image
    // is passed to the loader.
    GlideImageLoader2.loadImage(mContext, iv_food, "http://www.imagehost.example/" + item.getLogo());
  }
}
