/*
 * Click handler that closes the shared ShareDialog.dialog without sending any message.
 */
package com.RallaLor.jywl.widget;

import android.view.View;

final class ShareDismissClickListener
    implements android.view.View.OnClickListener
{

    ShareDismissClickListener()
    {
    }

    public void onClick(View view)
    {
        ShareDialog.dialog.dismiss();
    }
}
