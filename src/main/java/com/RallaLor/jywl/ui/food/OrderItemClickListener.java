package com.RallaLor.jywl.ui.food;

import android.view.View;

import com.RallaLor.jywl.obj.OrderItemBean;

import e.f.a.b.c_2;

/**
 * Row tap handler for the order list of MyOrderActivity; looks up the tapped order by adapter
 * position p.
 */
class OrderItemClickListener implements c_2 {
    final MyOrderActivity activity;

    OrderItemClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, int p) {
        OrderItemBean orderItemBean = (OrderItemBean) activity.orderAdapter.getItems().get(p);
    }
}
