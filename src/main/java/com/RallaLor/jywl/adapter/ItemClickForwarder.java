/*
 * Forwards a tap to a StickPostAdapter's clickListener, passing the position fixed when this
 * forwarder was made.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ItemClickForwarder implements View.OnClickListener {
    final StickPostAdapter owner;
    final int position;

    ItemClickForwarder(StickPostAdapter stickpostadapter, int i) {
        owner = stickpostadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        owner.clickListener.onItemClick(view, position);
    }
}
