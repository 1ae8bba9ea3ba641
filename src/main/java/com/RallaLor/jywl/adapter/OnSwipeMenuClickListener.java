/*
 * Callback for a swipe-menu button tap, receiving the button's view id and a parent view.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

public interface OnSwipeMenuClickListener {
    void onSwipeMenuClick(int viewId, View parent);
}
