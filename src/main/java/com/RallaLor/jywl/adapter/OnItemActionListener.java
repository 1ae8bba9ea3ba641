/*
 * Callback for an action on a list row, carrying the view, an integer action code and the row
 * position.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

public interface OnItemActionListener {
    void onItemAction(View view, int action, int position);
}
