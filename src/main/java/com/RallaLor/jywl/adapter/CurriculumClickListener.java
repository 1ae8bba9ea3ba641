/*
 * Forwards a tap on a CurriculumAdapter row to that adapter's clickListener, passing the position
 * fixed at bind time. When no listener is set, the tap is dropped.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

// 条目点击监听
class CurriculumClickListener implements View.OnClickListener {
  final  int         position;
  final  CurriculumAdapter adapter;
  CurriculumClickListener(CurriculumAdapter adapter, int position) {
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
