package com.RallaLor.jywl.adapter;

import android.view.View;

// 条目点击监听
class TypedItemClickListener implements View.OnClickListener {
  /**
   * position is fixed when the listener is created. The click is dropped if the adapter has no
   * listener.
   */
  final  int         position;
  final  EditablePictureAdapter adapter;
  TypedItemClickListener(EditablePictureAdapter adapter, int position) {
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
