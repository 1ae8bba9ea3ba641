/*
 * Hosts a barcode scanning screen built on a DecoratedBarcodeView and a CaptureManager. onCreate
 * binds the scanner view and the back and torch buttons, attaches their listeners, then creates
 * the CaptureManager and initializes it from the launching intent and any saved state. The pause,
 * resume, destroy, permission-result and save-state callbacks are each passed on to that same
 * CaptureManager, so it has to exist before any of them run.
 */
package com.RallaLor.jywl.ui.food;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/***
 * 扫描页面
 */
public class ScanActivity extends BaseActivity {
  private TextView titleView;
  private LinearLayout backButton;
  ImageButton torchButton;
  DecoratedBarcodeView barcodeView;
  CaptureManager captureManager;
  /**
   * Starts false; the torch state listener and the toggle listener both receive this activity and
   * can reach this flag.
   */
  boolean torchOn = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_scan);

    fileList();
    barcodeView = findViewById(R.id.dbv);
    backButton = findViewById(R.id.loRL_back);
    torchButton = findViewById(R.id.button_led);
    barcodeView.setTorchListener(new TorchStateListener(this));
    backButton.setOnClickListener(new FinishClickListener(this));
    torchButton.setOnClickListener(new TorchToggleListener(this));
    // The barcode view must already be bound, because the manager is built around it.
    captureManager = new CaptureManager(this, barcodeView);
    // Passing savedInstanceState lets the manager pick up the state it wrote in
    // onSaveInstanceState after the activity is recreated.
    captureManager.initializeFromIntent(getIntent(), savedInstanceState);
    captureManager.c();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    captureManager.g();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The scanner view gets the key first, and the default handling runs only when the view does
    // not consume it.
    return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
    captureManager.h();
    barcodeView.d();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
    // Forwarding the result is how the capture manager learns whether the permission it asked for
    // was granted.
    captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    captureManager.i();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    captureManager.onSaveInstanceState(outState);
  }

  @Override
  public void onDataReceived(String response, String url) {

  }

  @Override
  protected void initData() {

  }
}
