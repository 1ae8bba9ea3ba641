package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * The agreement's agree: message 1 and the dialog closes once the check is ticked; until then a hint.
 */
class AgreeClickListener implements View.OnClickListener {
    final Handler handler;
    final ImageView check;
    final Activity activity;

    AgreeClickListener(Handler handler, ImageView check, Activity activity) {
        this.handler = handler;
        this.check = check;
        this.activity = activity;
    }

    public void onClick(View view) {
        if (check.isSelected()) {
            handler.sendEmptyMessage(1);
            ProtocolDialog.dialog.dismiss();
        } else {
            Toast.makeText(activity, "请先勾选同意协议", Toast.LENGTH_SHORT).show();
        }
    }
}
