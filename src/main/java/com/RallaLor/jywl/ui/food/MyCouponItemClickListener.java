package com.RallaLor.jywl.ui.food;

import android.view.View;

import e.f.a.b.c_2;

class MyCouponItemClickListener implements c_2 {
    final MyCouponActivity activity;

    MyCouponItemClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, int position) {
        activity.gotoActivity(FoodHomeActivity.class);
    }
}
