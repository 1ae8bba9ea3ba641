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
        // Returning false leaves the long press unconsumed, so the row's click listener also fires
        // on release.
        return false;
    }
}
