package com.RallaLor.jywl.adapter;

import android.view.View;

// 条目点击监听
class PictureItemClickListener implements View.OnClickListener {
  /**
   * position is captured when the listener is created. The click is ignored if the adapter has no
   * listener.
   */
  final  int         position;
  final  EditablePictureAdapter adapter;
  PictureItemClickListener(EditablePictureAdapter adapter, int position) {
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
