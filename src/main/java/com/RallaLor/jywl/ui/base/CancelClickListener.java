/*
 * Dialog button listener that only dismisses the dialog. showAlert uses it for its positive
 * button, leaving the activity open.
 */
package com.RallaLor.jywl.ui.base;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    CancelClickListener(BaseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
