/*
 * Forwards a tap on a guide page's tv_jump view and that page's position to GuidePagerAdapter's
 * listener. Nothing happens while no listener is set.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;

    final int position;

    SkipClickListener(GuidePagerAdapter guidePagerAdapter, int i) {
        this.adapter = guidePagerAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(view, this.position);
        }
    }
}
