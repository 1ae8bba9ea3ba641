/*
 * Posts a Message with what set to 1 to the stored handler, then closes ReSubmitDialog.dialog.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ResubmitClickListener implements View.OnClickListener {
    final Handler handler;

    ResubmitClickListener(Handler handler) {
        this.handler = handler;
    }

    public void onClick(View view) {
        final Message message = new Message();
        // Always 1, whatever the click was.
        message.what = 1;
        handler.sendMessage(message);
        ReSubmitDialog.dialog.dismiss();
    }
}
