/*
 * Forwards a tap on the call button to the adapter's click listener with the row's bind-time
 * position; it replaces the earlier call listener.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class HouseCallRepeatClickListener implements View.OnClickListener {
    final HouseAdapter owner;
    final int position;

    HouseCallRepeatClickListener(HouseAdapter ownerVar, int positionVar) {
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
