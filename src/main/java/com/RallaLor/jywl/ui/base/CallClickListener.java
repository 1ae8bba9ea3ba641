/*
 * Dialog button listener used by showCallDialog. It starts the CALL_PHONE permission request for
 * its stored number and then dismisses the dialog, and the call follows only if permission is
 * granted.
 */
package com.RallaLor.jywl.ui.base;

import android.content.DialogInterface;

class CallClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    final String phone;
    CallClickListener(BaseActivity activity, String phone) {
        this.activity=activity;
        this.phone=phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestCallPermission(phone);
        dialog.dismiss();
    }
}
