/*
 * Forwards a tap on an ImageListAdapter item to that adapter's listener field, which is separate
 * from clickListener, with the bind-time position.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
    final ImageListAdapter owner;
    final int position;

    ViewClickListener(ImageListAdapter ownerVar, int positionVar) {
        owner = ownerVar;
        position = positionVar;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while no listener is set.
        if (owner.listener != null) {
            owner.listener.onItemClick(v, position);
        }
    }
}
