/*
 * Per-row click handler for LocationAdapter: when a click happens it reads the adapter's
 * clickListener and, if one is set, passes it the clicked view and the bound position.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class LocationItemClickListener implements View.OnClickListener {
    final LocationAdapter owner;
    final int position;

    LocationItemClickListener(LocationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OnItemClickListener listener = owner.clickListener;
        if (listener != null) {
            listener.onItemClick(view,position);
        }
    }
}
