/*
 * Confirm handler for the hint dialog. It posts a Message carrying the code given at construction,
 * skipped when the handler is null, and then closes HintDialog.dialog.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.view.View;

final class HintConfirmListener
    implements android.view.View.OnClickListener
{

    HintConfirmListener(Handler handler1, int i)
    {
        super();
        this.handler = handler1;
        this.what = i;
    }

    public void onClick(View view)
    {
        if(handler != null)
        {
            android.os.Message message = new android.os.Message();
            message.what = what;
            handler.sendMessage(message);
        }
        HintDialog.dialog.dismiss();
    }

    final Handler handler;
    final int what;
}
