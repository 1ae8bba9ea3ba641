/*
 * Handles a tap on a DialogueAdapter row's swipe-menu button. It passes the captured position to
 * the adapter's menu listener and then closes the menu.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.widget.SwipeMenuView;

class SwipeActionListener implements View.OnClickListener {
    final DialogueAdapter owner;
    final int position;
    final RecyclerView.ViewHolder viewHolder;

    SwipeActionListener(DialogueAdapter dialogueadapter, int i, RecyclerView.ViewHolder holder) {
        owner = dialogueadapter;
        position = i;
        viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            // The menu closes only when a listener is set, and the cast requires the holder's root
            // view to be a SwipeMenuView.
            owner.listener.onMenuClick(position);
            ((SwipeMenuView) viewHolder.itemView).closeMenu();
        }
    }
}
