/*
 * Fragment counterpart of CallClickListener. On click it asks the BaseFragment host to request the
 * call permission for the stored number, then dismisses the dialog.
 */
package com.RallaLor.jywl.ui.base;

import android.content.DialogInterface;

class ProtocolCallListener implements DialogInterface.OnClickListener {
    final BaseFragment host;
    final String phone;
    ProtocolCallListener(BaseFragment host, String phone) {
        this.host=host;
        this.phone=phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.requestCallPermission(phone);
        dialog.dismiss();
    }
}
