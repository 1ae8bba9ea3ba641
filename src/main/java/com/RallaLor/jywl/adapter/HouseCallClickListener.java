/*
 * Forwards a tap on a house row's call button to the base adapter's click listener, along with the
 * position bound with the row.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class HouseCallClickListener implements View.OnClickListener {
    final HouseAdapter owner;
    final int position;

    HouseCallClickListener(HouseAdapter ownerVar, int positionVar) {
        owner = ownerVar;
        position = positionVar;
    }

    @Override
    public void onClick(View v) {
        // Skipped when no click listener is set, so the tap is ignored.
        if (owner.clickListener != null) {
            owner.clickListener.onItemClick(v, position);
        }
    }
}
