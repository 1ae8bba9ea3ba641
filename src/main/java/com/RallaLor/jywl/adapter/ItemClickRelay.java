/*
 * Relays an item click to a StickPostAdapter's clickListener. It ignores the index it receives and
 * reports its own captured position, and does nothing while no listener is set.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ItemClickRelay implements OnItemClickListener {
    final StickPostAdapter owner;
    final int position;

    ItemClickRelay(StickPostAdapter stickpostadapter, int i) {
        owner = stickpostadapter;
        position = i;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (owner.clickListener != null)
            owner.clickListener.onItemClick(view, position);
    }
}
