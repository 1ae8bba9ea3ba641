/*
 * Covers confirming a pickup from a separate verifier account. A buyer's order is seeded, then the
 * test logs in as the verifier. The order details are reached either by typing the order number or
 * by scanning a QR image generated from it. Confirming a paid order marks it verified in the
 * server table. An unpaid order is refused with a toast and stays unverified.
 */
package com.RallaLor.jywl.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.food.OrderDetailsActivity;
import com.RallaLor.jywl.ui.food.ScanActivity;
import com.RallaLor.jywl.ui.food.VerificationOrderActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.utils.QrCodeUtils;
import com.google.gson.JsonObject;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A verifier finds an order by its number or its QR code and confirms the pickup. */
public class VerificationTest extends FoodBase {

    /**
     * Types the order number, searches, and returns only after the details show the
     * awaiting-verification status, so callers get a loaded screen.
     */
    private static OrderDetailsActivity search(VerificationOrderActivity verify, String sn) {
        ((EditText) verify.findViewById(R.id.et_search_num)).setText(sn);
        click(verify, R.id.tv_search);
        OrderDetailsActivity details = next(verify, OrderDetailsActivity.class);
        waitFor("the order", () -> texts(details).contains("待核销"));
        return details;
    }

    @Test
    public void aVerifierFromTheMineTabConfirmsATypedOrder() {
        String buyer = freshUser();
        JsonObject order = order(buyer, 1, 0);
        // Switches to the verifier after the buyer's order exists; the test then waits until the
        // scan row is visible before tapping it.
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        tapText(main, "我的");
        waitFor("the scan row", () -> main.findViewById(R.id.ll_saoma).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_saoma);
        OrderDetailsActivity details = search(next(main, VerificationOrderActivity.class), order.get("order_sn").getAsString());
        // The totals line combines the 0.00 coupon_discount and the 18.00 total_price that order()
        // stored.
        assertTrue(texts(details).containsAll(java.util.Arrays.asList("食客" + buyer, "红烧牛肉面", "已优惠0.00,合计￥18.00")));
        click(details, R.id.tv_confirm);
        waitFor("the verification", () -> texts(details).contains("已核销"));
        // Read from the same row object that order() put into the server table, which the confirm
        // has updated.
        assertEquals(1, order.get("is_verifyed").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedOrderQrOpensTheOrder() throws Exception {
        String sn = order(freshUser(), 1, 0).get("order_sn").getAsString();
        loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File image = File.createTempFile("order", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Encodes the order number into the PNG that the scanner is given below.
            QrCodeUtils.generateQrCode(RuntimeEnvironment.getApplication(), sn).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The capture manager is handed this file as its next image.
        CaptureManager.setNextImage(image.getPath());
        VerificationOrderActivity verify = start(VerificationOrderActivity.class);
        click(verify, R.id.ll_QR);
        // The intent is kept so the scan result can be passed back with receiveResult.
        Intent asked = shadowOf(verify).peekNextStartedActivity();
        ScanActivity scan = next(verify, ScanActivity.class);
        idle();
        // The scan screen must already be finishing after it has read the image.
        assertTrue(scan.isFinishing());
        // Passes the scan result back by hand; the verification screen then opens the order
        // details.
        shadowOf(verify).receiveResult(asked, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        OrderDetailsActivity details = next(verify, OrderDetailsActivity.class);
        waitFor("the order", () -> texts(details).contains("待核销"));
    }

    @Test
    public void anUnpaidOrderIsNotVerified() {
        // Created unpaid (paid 0), so confirming it must be refused.
        JsonObject order = order(freshUser(), 0, 0);
        loginAs("13800000001");
        OrderDetailsActivity details = search(start(VerificationOrderActivity.class), order.get("order_sn").getAsString());
        click(details, R.id.tv_confirm);
        waitFor("the refusal", () -> "订单未支付".equals(latestToast()));
        assertEquals(0, order.get("is_verifyed").getAsInt());
    }
}
