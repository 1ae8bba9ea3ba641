/*
 * Dialog button listener made for a BaseFragment host. Clicking it only dismisses the dialog.
 */
package com.RallaLor.jywl.ui.base;

import android.content.DialogInterface;

class ProtocolDismissListener implements DialogInterface.OnClickListener {

    final BaseFragment host;
    ProtocolDismissListener(BaseFragment host) {
        this.host=host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
