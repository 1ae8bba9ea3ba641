/*
 * Click handler for one category cell: if the owning CatePageAdapter has a listener set, it
 * receives the clicked view and the page-relative position.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class CateItemClickListener implements View.OnClickListener {
    final CatePageAdapter owner;
    final int position;

    CateItemClickListener(CatePageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemClick(view, position);
        }
    }
}
