package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

/**
 * The notice dialog's agree: message 1 and the dialog closes, once the check is ticked.
 */
class NoticeAgreeClickListener implements View.OnClickListener {
    final Handler handler;
    final ImageView check;

    NoticeAgreeClickListener(Handler handler, ImageView check) {
        this.handler = handler;
        this.check = check;
    }

    public void onClick(View view) {
        if (check.isSelected()) {
            handler.sendEmptyMessage(1);
            ProtocolDialog.dialog.dismiss();
        }
    }
}
