package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import com.RallaLor.jywl.utils.QrCodeUtils;

/**
 * Shows an order's pickup QR code, titled with its order number.
 */
public class QRCodeDialog {

    public static void show(Activity activity, String orderSn) {
        ImageView image = new ImageView(activity);
        image.setImageBitmap(QrCodeUtils.generateQrCode(activity, orderSn));
        new AlertDialog.Builder(activity).setTitle(orderSn).setView(image).show();
    }
}
