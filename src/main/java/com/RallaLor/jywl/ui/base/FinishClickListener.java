/*
 * Dismisses the dialog and then finishes the owning activity. showAlert attaches it to its
 * negative button.
 */
package com.RallaLor.jywl.ui.base;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    FinishClickListener(BaseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
