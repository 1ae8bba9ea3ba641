/*
 * GuidePagerAdapter attaches this to the last page's tiyan view. It passes the tap and that page's
 * position to the adapter's listener, and does nothing while no listener is set.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ExperienceClickListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;

    final int position;

    ExperienceClickListener(GuidePagerAdapter guidePagerAdapter, int i) {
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
