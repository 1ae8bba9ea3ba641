/*
 * Forwards a tap on the chat view in a ConcernAdapter row to the adapter's clickListener, passing
 * the position captured at bind time. Nothing happens when that listener is null.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

// 条目点击监听
class RecyclerItemClickListener implements View.OnClickListener {
  final  int         position;
  final  ConcernAdapter adapter;
  RecyclerItemClickListener(ConcernAdapter adapter,int position) {
    this.adapter = adapter;
    this.position = position;
  }
  @Override
  public void onClick(View v) {
    if (adapter.clickListener != null) {
      adapter.clickListener.onItemClick(v, position);
    }

  }
}
