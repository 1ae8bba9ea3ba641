/*
 * Forwards a tap on a GoodsAdapter row to that adapter's click listener, along with the position
 * captured when it was bound.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final GoodsAdapter owner;
    final int position;

    ItemClickListener(GoodsAdapter ownerVar, int positionVar) {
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
