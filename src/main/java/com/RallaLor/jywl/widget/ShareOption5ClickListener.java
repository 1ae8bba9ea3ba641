/*
 * Share option handler that sends a Message with what 5 to the given handler and then closes
 * ShareDialog.dialog. The handler is used without a null check.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ShareOption5ClickListener
    implements android.view.View.OnClickListener
{

    ShareOption5ClickListener(Handler handler1)
    {
        this.handler = handler1;
    }

    public void onClick(View view)
    {
        Message message = new Message();
        message.what = 5;
        handler.sendMessage(message);
        ShareDialog.dialog.dismiss();
    }

    final Handler handler;
}
