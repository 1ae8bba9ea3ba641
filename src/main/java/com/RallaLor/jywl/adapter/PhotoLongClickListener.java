/*
 * Reports a long press on a photo page to the PhotoPagerAdapter's listener as an item click. The
 * position is reduced modulo the item count, so page 4 with 3 photos reports 1.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class PhotoLongClickListener implements View.OnLongClickListener {
    final PhotoPagerAdapter owner;
    final int position;

    PhotoLongClickListener(PhotoPagerAdapter photopageradapter, int i) {
        owner = photopageradapter;
        position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        if (owner.listener != null)
            owner.listener.onItemClick(view, position % owner.items.size());
        return false;
    }
}
