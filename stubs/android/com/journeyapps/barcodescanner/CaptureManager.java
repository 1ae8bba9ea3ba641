// Stand-in for zxing-android-embedded (can't run here): no camera; decoding reads the QR code in the image file a test hands it (setNextImage) with ZXing core and finishes the scan screen with its text, else cancelled.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.FileInputStream;
import java.io.IOException;

public class CaptureManager {
    private static String nextImage;

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    /** Test hook: the image file the camera sees at the next scan (once). */
    public static void setNextImage(String path) {
        nextImage = path;
    }

    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
    }

    /** Decode: the scan screen finishes with the text of the QR code seen, or cancelled when none is read. */
    public void c() {
        String text = decode(nextImage);
        nextImage = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (text == null) {
                activity.setResult(Activity.RESULT_CANCELED);
            } else {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            }
            activity.finish();
        });
    }

    private static String decode(String path) {
        Bitmap image = null;
        if (path != null) {
            try (FileInputStream in = new FileInputStream(path)) {
                image = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        if (image == null) return null;
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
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
