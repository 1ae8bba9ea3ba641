// Stand-in for zxing-android-embedded (can't run here): no camera; decoding finishes the scan screen with the text a test set (setNextResult), else cancelled.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class CaptureManager {
    private static String nextResult;

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    /** Test hook: the text the next scan reads (once). */
    public static void setNextResult(String text) {
        nextResult = text;
    }

    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
    }

    /** Decode: the scan screen finishes with the scanned text, or cancelled when there is none. */
    public void c() {
        String text = nextResult;
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (text == null) {
                activity.setResult(Activity.RESULT_CANCELED);
            } else {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            }
            activity.finish();
        });
    }

    /** Torch off. */
    public void d() {
        barcodeView.torch(false);
    }

    /** Torch on. */
    public void e() {
        barcodeView.torch(true);
    }

    /** onDestroy. */
    public void g() {
    }

    /** onPause. */
    public void h() {
    }

    /** onResume. */
    public void i() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
