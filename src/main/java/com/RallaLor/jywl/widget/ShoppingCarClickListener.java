/*
 * Sends a Message with what 1 to the handler, then dismisses ShoppingCarDialog.dialog. The handler
 * must be non-null because it is used unchecked.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ShoppingCarClickListener
    implements android.view.View.OnClickListener
{

    ShoppingCarClickListener(Handler handler1)
    {
        this.handler = handler1;
    }

    public void onClick(View view)
    {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
        ShoppingCarDialog.dialog.dismiss();
    }

    final Handler handler;
}
