/*
 * Click handler for a swipe-menu button of an AdvertisesAdapter row that, when listener is set,
 * calls onItemClick with the fixed position and then closes the holder's menu.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.widget.SwipeMenuView;

class SwipeMenuDeleteListener2 implements View.OnClickListener{

    final AdvertisesAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    SwipeMenuDeleteListener2(AdvertisesAdapter advertisesAdapter, int position,RecyclerView.ViewHolder holder){
        this.adapter = advertisesAdapter;
        this.position =position;
        this.holder =holder;
    }
    @Override
    public void onClick(View v) {
        // The holder's itemView must be a SwipeMenuView for the close call; with no listener the
        // menu is left open.
        if (adapter.listener!=null){
            adapter.listener.onItemClick(position);
            ((SwipeMenuView)holder.itemView).closeMenu();
        }
    }
}
