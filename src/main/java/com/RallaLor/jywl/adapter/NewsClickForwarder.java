/*
 * Forwards a tap on a NewsAdapter row to its clickListener with the position captured at bind, and
 * skips the call when no listener is set.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class NewsClickForwarder implements View.OnClickListener {
    final NewsAdapter owner;
    final int position;

    NewsClickForwarder(NewsAdapter newsadapter, int i) {
        owner = newsadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener != null)
            owner.clickListener.onItemClick(view, position);
    }
}
