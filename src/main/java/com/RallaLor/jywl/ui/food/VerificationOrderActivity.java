/*
 * Lets the user find an order for verification either by scanning a code or by typing its number.
 * Both paths open OrderDetailsActivity with the order number through gotoActivityWithData. A tap
 * on the scan area asks for camera permission and starts a scan with ScanActivity as the capture
 * screen. The scan result comes back in onActivityResult.
 */
package com.RallaLor.jywl.ui.food;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.base.BaseActivity;

/**
 * 核销界面 订单二维码扫描
 */
public class VerificationOrderActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout, scanLayout;
    private TextView titleView, searchButton;
    private EditText searchEditText;
    /**
     * Last order number taken from a scan or the search field; it starts empty.
     */
    private String orderNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_verification_order);
        initViews();
    }

    /**
     * This screen makes no request of its own, so the base class data hooks are empty.
     */
    @Override
    protected void initData() {

    }

    private void initViews() {
        backLayout = findViewById(R.id.header_back_layout);
        titleView = findViewById(R.id.header_title_tv);
        scanLayout = findViewById(R.id.ll_QR);
        searchButton = findViewById(R.id.tv_search);
        searchEditText = findViewById(R.id.et_search_num);

        titleView.setText("核销");
        backLayout.setOnClickListener(this);
        scanLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //获取解析结果
        com.google.zxing.d.a.b_2 result =
                com.google.zxing.d.a.a_2.a(requestCode, resultCode, data);
        // A null result means the request was not the scanner's, so it goes to super. A result
        // whose b() is null opens nothing.
        if (result != null) {
            if (result.b() != null) {
                orderNo = result.b();
                gotoActivityWithData(OrderDetailsActivity.class, orderNo);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 获取摄像头的运行时权限
     */
    private void requestCameraPermission() {
        //API大于22
        if (Build.VERSION.SDK_INT > 22) {
            //检查权限是否拥有
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //没有则去请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        1);
            }
        }
    }

    /**
     * 获取运行时权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 matches requestCameraPermission. A denial or an empty result only shows a
        // toast, and a grant does nothing further.
        if (requestCode == 1) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                showToast("请手动打开相机权限");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_layout:
                finish();
                break;
            case R.id.ll_QR:
                // The scan starts in the same tap, right after the permission request, not from
                // the permission callback.
                this.requestCameraPermission();
                com.google.zxing.d.a.a_2 integrator = new com.google.zxing.d.a.a_2(this);
                integrator.b(true);
                integrator.a(ScanActivity.class);
                integrator.e();//开始扫描
                break;
            case R.id.tv_search:
                // The trimmed text is passed on even when it is empty.
                orderNo = searchEditText.getText().toString().trim();
                gotoActivityWithData(OrderDetailsActivity.class, orderNo);
                break;
        }
    }

    @Override
    public void onDataReceived(String apiName, String result) {

    }
}
