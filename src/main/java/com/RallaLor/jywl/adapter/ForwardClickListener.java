/*
 * Forwards a view tap and the row position captured at construction to CommentAdapter's
 * clickListener. The tap is ignored while that listener is null.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final CommentAdapter owner;

    final int position;

    ForwardClickListener(CommentAdapter commentAdapter, int i) {
        this.owner = commentAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.clickListener != null) {
            this.owner.clickListener.onItemClick(view, this.position);
        }
    }
}
