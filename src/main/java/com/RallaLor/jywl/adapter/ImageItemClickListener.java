package com.RallaLor.jywl.adapter;

import android.view.View;

// 条目点击监听
class ImageItemClickListener implements View.OnClickListener {
  /**
   * position is fixed at bind time. A click does nothing when the adapter's listener is null.
   */
  final  int         position;
  final  ImageAdapter adapter;
  ImageItemClickListener(ImageAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onItemClick(v, position);
    }

  }
}
