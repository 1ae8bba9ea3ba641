/*
 * The tick lives in the view's selected state, which the agree listeners read through
 * isSelected().
 */
package com.RallaLor.jywl.widget;

import android.view.View;
import android.widget.ImageView;

/**
 * Ticks or unticks the agreement check.
 */
class ProtocolCheckClickListener implements View.OnClickListener {
    final ImageView check;

    ProtocolCheckClickListener(ImageView check) {
        this.check = check;
    }

    public void onClick(View view) {
        check.setSelected(!check.isSelected());
    }
}
