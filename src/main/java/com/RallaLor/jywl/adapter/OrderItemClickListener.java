/*
 * Forwards a tap on a whole order row to OrderAdapter's clickListener with the bound position.
 * There is no null check, so the listener must be set first.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener {
    final OrderAdapter adapter;

    final int position;

    OrderItemClickListener(OrderAdapter orderAdapter, int i) {
        this.adapter = orderAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.clickListener.onItemClick(view, this.position);
    }
}
