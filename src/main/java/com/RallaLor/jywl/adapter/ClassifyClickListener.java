/*
 * Click handler that passes the tapped view and the position captured at bind time to the
 * StickClassifyAdapter's clickListener, read at click time, and does nothing while that listener
 * is null.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ClassifyClickListener implements View.OnClickListener {
    final StickClassifyAdapter adapter;
    final int position;

    ClassifyClickListener(StickClassifyAdapter classifyAdapter, int position) {
        this.adapter = classifyAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(view, this.position);
        }
    }
}
