/*
 * Dismisses the dialog and nothing else. showCallDialog uses it for the button that declines the
 * call.
 */
package com.RallaLor.jywl.ui.base;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    DismissClickListener(BaseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
