/*
 * Forwards a tap to an AdvertisesAdapter's clickListener with the captured position, and does
 * nothing while no listener is set.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class HolderClickForwarder implements View.OnClickListener {
    final AdvertisesAdapter owner;
    final int position;

    HolderClickForwarder(AdvertisesAdapter advertisesadapter, int i) {
        owner = advertisesadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener != null)
            owner.clickListener.onItemClick(view, position);
    }
}
