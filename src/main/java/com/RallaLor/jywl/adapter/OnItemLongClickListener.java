/*
 * Long-press counterpart of the item click callback, receiving the pressed view and the row
 * position.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

/**
 * item长按点击事件
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
