/*
 * Reports a long press on a StickPostAdapter row to its longClickListener with the captured
 * position, when a listener is set.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class LongClickForwarder implements View.OnLongClickListener {
    final StickPostAdapter owner;
    final int position;

    LongClickForwarder(StickPostAdapter stickpostadapter, int i) {
        owner = stickpostadapter;
        position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        if (owner.longClickListener != null)
            owner.longClickListener.onItemLongClick(view, position);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
