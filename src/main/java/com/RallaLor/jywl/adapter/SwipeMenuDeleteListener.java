/*
 * Handles a tap on a StickPostAdapter row's swipe-menu button. It calls the stick listener's
 * secondary action with the captured position, then closes the menu.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.widget.SwipeMenuView;

class SwipeMenuDeleteListener implements View.OnClickListener {
    final StickPostAdapter owner;
    final int position;
    final RecyclerView.ViewHolder viewHolder;

    SwipeMenuDeleteListener(StickPostAdapter stickpostadapter, int i, RecyclerView.ViewHolder holder) {
        owner = stickpostadapter;
        position = i;
        viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        if (owner.stickListener != null) {
            // The menu closes only when stickListener is set, and the cast requires the holder's
            // root view to be a SwipeMenuView.
            owner.stickListener.onSecondaryAction(position);
            ((SwipeMenuView) viewHolder.itemView).closeMenu();
        }
    }
}
