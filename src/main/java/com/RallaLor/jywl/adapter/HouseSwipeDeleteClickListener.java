/*
 * Forwards a tap on the swipe menu's delete button to the adapter's OnSwipeMenuListener, then
 * closes that row's SwipeMenuView through the holder kept at bind time.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.widget.SwipeMenuView;

class HouseSwipeDeleteClickListener implements View.OnClickListener {
    final HouseAdapter owner;
    final int position;
    final RecyclerView.ViewHolder holder;

    HouseSwipeDeleteClickListener(HouseAdapter ownerVar, int positionVar, RecyclerView.ViewHolder holderVar) {
        owner = ownerVar;
        position = positionVar;
        holder = holderVar;
    }

    @Override
    public void onClick(View v) {
        // The menu is closed only when a listener is set; with none, the tap leaves the menu open.
        if (owner.menuListener2 != null) {
            owner.menuListener2.onDeleteClick(position);
            ((SwipeMenuView) holder.itemView).closeMenu();
        }
    }
}
