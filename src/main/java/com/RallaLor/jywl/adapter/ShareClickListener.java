/*
 * Forwards a tap on a share row's share label to the ShareAdapter's click listener, along with the
 * position captured at bind time.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ShareAdapter owner;
    final int position;

    ShareClickListener(ShareAdapter ownerVar, int positionVar) {
        owner = ownerVar;
        position = positionVar;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while no click listener is set.
        if (owner.clickListener != null) {
            owner.clickListener.onItemClick(v, position);
        }
    }
}
