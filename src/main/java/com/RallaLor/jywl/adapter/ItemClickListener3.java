/*
 * Sends a click on an EditablePictureAdapter item to that adapter's listener, with the position
 * captured at bind time, and ignores it while no listener is set.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ItemClickListener3 implements View.OnClickListener {
    final EditablePictureAdapter adapter;
    final int position;

    ItemClickListener3(EditablePictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }
}
