/*
 * Forwards a tap anywhere on a house row to the base adapter's click listener, passing the
 * position captured at bind time.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class HouseItemClickListener implements View.OnClickListener {
    final HouseAdapter owner;
    final int position;

    HouseItemClickListener(HouseAdapter ownerVar, int positionVar) {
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
