/*
 * Barcode-view callback that records the torch state in ScanActivity.torchOn, which
 * TorchToggleListener reads. a() sets it false and b() sets it true, and both apply the same
 * button background.
 */
package com.RallaLor.jywl.ui.food;

import com.RallaLor.jywl.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

class TorchStateListener implements DecoratedBarcodeView.a_2 {
    final ScanActivity activity;

    TorchStateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.torchButton.setBackground(this.activity.getResources().getDrawable(R.drawable.bg_perid));
        this.activity.torchOn = false;
    }

    @Override
    public void b() {
        this.activity.torchButton.setBackground(this.activity.getResources().getDrawable(R.drawable.bg_perid));
        this.activity.torchOn = true;
    }
}
