/*
 * A list item click listener for MyCouponActivity that opens FoodHomeActivity whichever item is
 * tapped, ignoring the view and position.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

class MyCouponItemClickListener implements OnItemClickListener {
    final MyCouponActivity activity;

    MyCouponItemClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.gotoActivity(FoodHomeActivity.class);
    }
}
