package com.RallaLor.jywl.im.adapter;

import android.view.View;

/**
 * Item长按事件
 */
class ItemLongClickHandler implements View.OnLongClickListener {
    final DialogueAdapter adapter;
    final int position;

    ItemLongClickHandler(DialogueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // A long-click listener must be set on the adapter before the user long-presses a row.
        adapter.itemLongClickListener.onItemLongClick(position, v);
        // Returning true consumes the long press, so the row's click listener does not fire
        // on release.
        return true;
    }
}
