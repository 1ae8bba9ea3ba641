/*
 * Payment-success screen that shows the paid amount and a QR code of the order number. Both come
 * from intent extras that initData reads: the serialized ConfirmOrderBean under "orderData" and
 * the price string under "order_price". initViews renders them, so those fields must be set before
 * it runs. The screen makes no network calls.
 */
package com.RallaLor.jywl.ui.food;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.ConfirmOrderBean;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.utils.QrCodeUtils;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    private String orderPrice = "";
    private LinearLayout backButton;
    private TextView titleView, priceView, orderSnView,backView;
    private ImageView qrCodeView;
    private ConfirmOrderBean confirmedOrder;

    @Override
    protected void initData() {
        // Any non-null value under this key must be a ConfirmOrderBean, or the cast throws.
        if (getIntent().getSerializableExtra("orderData") != null)
            confirmedOrder = (ConfirmOrderBean) getIntent().getSerializableExtra("orderData");
        if (getIntent().getStringExtra("order_price") != null)
            orderPrice = getIntent().getStringExtra("order_price");
    }

    private void initViews() {
        backButton = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_head_title);
        priceView = findViewById(R.id.tv_order_price);
        qrCodeView = findViewById(R.id.iv_qr_code);
        orderSnView = findViewById(R.id.tv_qr_code);
        backView = findViewById(R.id.tv_back);

        backButton.setOnClickListener(this);
        backView.setOnClickListener(this);
        titleView.setText("支付成功");
        if (confirmedOrder != null) {
            orderSnView.setText(confirmedOrder.getOrder_sn());
            // A null or empty order number draws no QR code; the text view still receives the
            // value.
            if (!TextUtils.isEmpty(confirmedOrder.getOrder_sn())) {
                Bitmap bitmap = QrCodeUtils.generateQrCode(this, confirmedOrder.getOrder_sn());
                // A null bitmap from the generator leaves the image view as laid out.
                if (bitmap != null) {
                    qrCodeView.setImageBitmap(bitmap);
                }
            }
        }

        // The price is shown as received, with a yuan sign in front, for example "￥12.50".
        priceView.setText("￥" + orderPrice);
    }

    @Override
    public void onDataReceived(String data, String url) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_back:
                // Opens the order list and then closes this screen, so going back from the list
                // does not return here.
                gotoActivity(MyOrderActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_success);
        initViews();
    }
}
