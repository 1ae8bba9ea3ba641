/*
 * Handles taps on whole rows of MyOrderActivity's order list by getting the tapped row's
 * OrderItemBean from the activity's adapter by position.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

import com.RallaLor.jywl.obj.OrderItemBean;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

class OrderItemClickListener implements OnItemClickListener {
    final MyOrderActivity activity;

    OrderItemClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int p) {
        OrderItemBean orderItemBean = (OrderItemBean) activity.orderAdapter.getItems().get(p);
    }
}
