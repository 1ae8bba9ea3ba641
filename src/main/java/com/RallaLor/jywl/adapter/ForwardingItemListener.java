/*
 * Turns an inner item click into a call on CommentAdapter's menuListener. It passes the outer row
 * position captured at construction together with the inner position it receives, and nothing
 * happens while menuListener is null.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ForwardingItemListener implements OnItemClickListener {
    final CommentAdapter owner;

    final int position;

    ForwardingItemListener(CommentAdapter commentAdapter, int i) {
        this.owner = commentAdapter;
        this.position = i;
    }

    @Override
    public void onItemClick(View view, int internal_position) {
        if (this.owner.menuListener != null) {
            this.owner.menuListener.onItemAction(view, this.position, internal_position);
        }
    }
}
