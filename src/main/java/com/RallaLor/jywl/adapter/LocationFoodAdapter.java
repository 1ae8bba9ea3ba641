package com.RallaLor.jywl.adapter;

import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.LocationFooodsBean;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import e.c.a.a.a.l;
import e.c.a.a.a.p;

/**
 * Every row is inflated from item_food.
 */
public class LocationFoodAdapter extends l<LocationFooodsBean.Info, p> {

  public LocationFoodAdapter() {
    super(R.layout.item_food);
  }

  @Override
  protected void a(p helper, LocationFooodsBean.Info item) {
    // A quantity of 2 is shown as "x2", and the price gets a "￥" prefix.
    helper.a(R.id.tv_food_name, item.getName())
        .a(R.id.tv_num, "x" + item.getQty())
        .a(R.id.tv_price, "￥" + item.getU_price());
    ImageView iv_food = (ImageView) helper.e(R.id.iv_food);
    // The logo value is appended to a fixed host prefix, so it is taken as a relative path.
    GlideImageLoader2.loadImage(K, iv_food, "http://www.imagehost.example/" + item.getLogo());
  }
}
