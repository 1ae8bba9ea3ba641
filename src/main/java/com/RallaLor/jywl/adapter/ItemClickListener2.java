/*
 * Click handler that passes the tapped view and the position fixed at creation to the
 * AdvertisesAdapter's clickListener, and does nothing while that listener is null.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ItemClickListener2 implements View.OnClickListener {
    final AdvertisesAdapter adapter;
    final int position;

    ItemClickListener2(AdvertisesAdapter advertisesAdapter, int position) {
        this.adapter = advertisesAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(view, this.position);
        }
    }
}
