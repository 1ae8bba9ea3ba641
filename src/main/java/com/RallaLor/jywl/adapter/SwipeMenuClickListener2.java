/*
 * Handles the unfollow button in a ConcernAdapter row. It reports the bind-time position to
 * menuListener3 and then closes that row's SwipeMenuView. When menuListener3 is null, neither step
 * runs and the menu stays open.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.widget.SwipeMenuView;

// 侧滑菜单按钮点击监听，点击后关闭菜单
class SwipeMenuClickListener2 implements View.OnClickListener {
  final  int         position;
  final  ConcernAdapter adapter;
  /**
   * The holder's itemView must be a SwipeMenuView, as ConcernAdapter also assumes when it binds
   * the row.
   */
  final  RecyclerView.ViewHolder holder;
  SwipeMenuClickListener2(ConcernAdapter adapter, int position, RecyclerView.ViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }
  @Override
  public void onClick(View v) {
    if (adapter.menuListener3 != null) {
      adapter.menuListener3.onMenuClick(position);
      ((SwipeMenuView)holder.itemView).closeMenu();
    }

  }
}
