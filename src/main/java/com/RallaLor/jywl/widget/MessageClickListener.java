/*
 * Posts a Message with the stored what to the stored handler, then closes the static
 * PublicDialog.dialog.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MessageClickListener implements View.OnClickListener {
    final Integer messageWhat;
    final Handler handler;

    MessageClickListener(Integer integer, Handler handler) {
        this.messageWhat = integer;
        this.handler = handler;
    }

    public void onClick(View view) {
        final Message msg = new Message();
        // A null messageWhat throws a NullPointerException here when the Integer is unboxed.
        msg.what = messageWhat;
        handler.sendMessage(msg);
        PublicDialog.dialog.dismiss();
    }
}
