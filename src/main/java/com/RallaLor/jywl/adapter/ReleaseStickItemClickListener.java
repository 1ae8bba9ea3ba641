/*
 * Click handler for a ReleaseStickAdapter row's whole layout: when clicked it reads the adapter's
 * clickListener and, if one is set, passes it the view and the row position.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ReleaseStickItemClickListener implements View.OnClickListener {
    final ReleaseStickAdapter owner;
    final int position;

    ReleaseStickItemClickListener(ReleaseStickAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OnItemClickListener listener = owner.clickListener;
        if (listener != null) {
            listener.onItemClick(view,position);
        }
    }
}
