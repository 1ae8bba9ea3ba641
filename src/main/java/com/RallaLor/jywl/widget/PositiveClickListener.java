/*
 * Posts message 0 and then closes ProtocolDialog.dialog, so that shared dialog must be the one on
 * screen.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.view.View;

/**
 * The agreement's cancel: message 0 and the dialog closes.
 */
class PositiveClickListener implements View.OnClickListener {
    final Handler handler;

    PositiveClickListener(Handler handler) {
        this.handler = handler;
    }

    public void onClick(View view) {
        handler.sendEmptyMessage(0);
        ProtocolDialog.dialog.dismiss();
    }
}
