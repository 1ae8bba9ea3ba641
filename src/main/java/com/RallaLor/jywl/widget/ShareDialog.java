package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.RallaLor.jywl.R;

/**
 * Share sheet: WeChat friend posts what 4, Moments what 5 to the caller's handler.
 */
public class ShareDialog {

    /** The open sheet; its click listeners dismiss it through this field. */
    static AlertDialog dialog;

    public static void show(Activity activity, Handler handler) {
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_share);
        View view = window.getDecorView();
        view.findViewById(R.id.ll_weixin).setOnClickListener(new ShareOption4ClickListener(handler));
        view.findViewById(R.id.ll_circle).setOnClickListener(new ShareOption5ClickListener(handler));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new ShareDismissClickListener());
    }
}
