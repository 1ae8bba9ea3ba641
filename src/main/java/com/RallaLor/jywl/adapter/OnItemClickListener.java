/*
 * Callback that receives the tapped view and the row position it belongs to.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

/**
 * item点击事件
 */
public  interface OnItemClickListener {
     void onItemClick(View view, int position);
 }
