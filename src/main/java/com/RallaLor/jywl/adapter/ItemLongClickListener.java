/*
 * Long-click handler that reports the view and its fixed position to the AdvertisesAdapter's
 * longClickListener when one is set.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final AdvertisesAdapter adapter;
    final int position;

    ItemLongClickListener(AdvertisesAdapter advertisesAdapter, int position) {
        this.adapter = advertisesAdapter;
        this.position = position;
    }

    public boolean onLongClick(View view) {
        if (this.adapter.longClickListener != null) {
            this.adapter.longClickListener.onItemLongClick(view, this.position);
        }
        // Returning false marks the long click as not consumed, so Android still performs the
        // normal click when the press is released.
        return false;
    }
}
