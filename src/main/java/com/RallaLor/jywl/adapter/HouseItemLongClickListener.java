/*
 * Forwards a long press on a house row to the adapter's long-click listener, with the position
 * captured at bind time.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class HouseItemLongClickListener implements View.OnLongClickListener {
    final HouseAdapter owner;
    final int position;

    HouseItemLongClickListener(HouseAdapter ownerVar, int positionVar) {
        owner = ownerVar;
        position = positionVar;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the press; false when no listener is set lets the View handle it
        // as usual.
        if (owner.longClickListener != null) {
            owner.longClickListener.onItemLongClick(v, position);
            return true;
        }
        return false;
    }
}
