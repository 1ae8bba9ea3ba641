/*
 * Forwards a tap on a room row to the RoomAdapter's click listener, along with the position
 * captured when it was bound.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class RoomClickListener implements View.OnClickListener {
    final RoomAdapter owner;
    final int position;

    RoomClickListener(RoomAdapter ownerVar, int positionVar) {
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
