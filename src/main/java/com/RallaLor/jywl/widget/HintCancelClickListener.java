/*
 * Click handler that only dismisses the shared HintDialog.dialog and sends no message.
 */
package com.RallaLor.jywl.widget;

import android.view.View;

final class HintCancelClickListener
    implements android.view.View.OnClickListener
{

    HintCancelClickListener()
    {
    }

    public void onClick(View view)
    {
        HintDialog.dialog.dismiss();
    }
}
