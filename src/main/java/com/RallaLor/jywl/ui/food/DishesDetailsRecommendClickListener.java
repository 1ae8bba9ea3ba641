/*
 * Switches the detail page to a tapped recommended dish. Its mi_id becomes foodId as a string, and
 * both the menu item and its comments are requested for that id; no new activity is started.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.RecommendBean;

// 餐品详情
class DishesDetailsRecommendClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final DishesDetailsActivitys activity;

    DishesDetailsRecommendClickListener(DishesDetailsActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        this.activity.foodId = "" + ((RecommendBean.MenuItemsBean) this.activity.recommendItems.get(position)).getMi_id();
        ApiRequests.fetchMenuItem(this.activity, this.activity.foodId);
        ApiRequests.fetchMenuItemComments(this.activity, this.activity.foodId);
    }
}
