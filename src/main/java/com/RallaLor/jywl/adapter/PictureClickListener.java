/*
 * Forwards a picture tap and its bound position to PictureAddAdapter's listener, ignoring the tap
 * while no listener is set.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class PictureClickListener implements View.OnClickListener {
    final PictureAddAdapter adapter;

    final int position;

    PictureClickListener(PictureAddAdapter pictureAddAdapter, int i) {
        this.adapter = pictureAddAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(view, this.position);
        }
    }
}
