/*
 * Forwards a tap on an order's comment action to OrderAdapter's clickListener with the bound
 * position. It is called unchecked, so clickListener must be set before rows are tapped.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class OrderCommentClickListener implements View.OnClickListener {
    final OrderAdapter adapter;

    final int position;

    OrderCommentClickListener(OrderAdapter orderAdapter, int i) {
        this.adapter = orderAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.clickListener.onItemClick(view, this.position);
    }
}
