/*
 * Click handler that branches on ScanActivity.torchOn, calling captureManager's d when it is true
 * and e otherwise; this class never changes torchOn itself.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

class TorchToggleListener implements View.OnClickListener {
    final ScanActivity activity;

    TorchToggleListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.torchOn) {
            this.activity.captureManager.d();
        } else {
            this.activity.captureManager.e();
        }
    }
}
