/*
 * Forwards a tap to a StickPostAdapter's clickListener with the position captured when created,
 * and does nothing while no listener is set.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class PositionClickForwarder implements View.OnClickListener {
    final StickPostAdapter owner;
    final int position;

    PositionClickForwarder(StickPostAdapter stickpostadapter, int i) {
        owner = stickpostadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener != null)
            owner.clickListener.onItemClick(view, position);
    }
}
