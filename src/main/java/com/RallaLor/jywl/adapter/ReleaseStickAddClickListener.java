/*
 * Click handler for a ReleaseStickAdapter row's add button: when clicked it reads the adapter's
 * clickListener and, if one is set, passes it the button and the row position.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ReleaseStickAddClickListener implements View.OnClickListener {
    final ReleaseStickAdapter owner;
    final int position;

    ReleaseStickAddClickListener(ReleaseStickAdapter owner, int position) {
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
