/*
 * Forwards a click to the owning RechargeConfigAdapter's listener, together with the position
 * fixed at construction, and does nothing while that listener is null.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class DelegatingClickListener implements View.OnClickListener {
    final RechargeConfigAdapter owner;
    final int position;

    DelegatingClickListener(RechargeConfigAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(v, position);
        }
    }
}
