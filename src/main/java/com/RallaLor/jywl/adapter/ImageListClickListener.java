/*
 * Passes a click on to ImageListAdapter2's clickListener with the stored position. The listener is
 * read at click time, so one set after binding still receives clicks, and a null one is skipped.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ImageListClickListener implements View.OnClickListener {
    final ImageListAdapter2 adapter;
    final int position;

    ImageListClickListener(ImageListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onItemClick(v, position);
        }
    }
}
