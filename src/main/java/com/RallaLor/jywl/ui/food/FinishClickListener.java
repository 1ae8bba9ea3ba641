/*
 * Click listener that closes the ScanActivity it was built with by calling that activity's finish
 * method.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ScanActivity activity;

    FinishClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
