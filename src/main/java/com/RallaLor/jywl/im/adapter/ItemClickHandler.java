/*
 * Forwards a click on a row to the adapter's item click listener as onSwipeMenuClick, passing the
 * position captured when the handler was built.
 */
package com.RallaLor.jywl.im.adapter;

import android.view.View;

/**
 * Item点击事件
 */
class ItemClickHandler implements View.OnClickListener {

    final DialogueAdapter adapter;
    final int position;

    ItemClickHandler(DialogueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onSwipeMenuClick(position, v);
    }
}
