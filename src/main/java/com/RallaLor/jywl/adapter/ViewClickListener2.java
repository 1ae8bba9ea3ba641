/*
 * Click handler that passes the view and its fixed position to the OrderAdapter's clickListener.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ViewClickListener2 implements View.OnClickListener {
    final OrderAdapter adapter;
    final int position;

    ViewClickListener2(OrderAdapter orderAdapter, int position) {
        this.adapter = orderAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        // Called without a null check, so clickListener must be set before any row is tapped.
        this.adapter.clickListener.onItemClick(view, this.position);
    }
}
