/*
 * Forwards a tap on the refresh button, which only status-1 items show, to the adapter's click
 * listener with the row's position.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class HouseRefreshClickListener implements View.OnClickListener {
    final HouseAdapter owner;
    final int position;

    HouseRefreshClickListener(HouseAdapter ownerVar, int positionVar) {
        owner = ownerVar;
        position = positionVar;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while no click listener is set.
        if (owner.clickListener != null) {
            owner.clickListener.onItemClick(v, position);
        }
    }
}
