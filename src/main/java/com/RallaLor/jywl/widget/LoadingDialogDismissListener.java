/*
 * Dismiss listener attached by LoadingDialog2 that keeps a reference to the dialog and does
 * nothing when it closes.
 */
package com.RallaLor.jywl.widget;

import android.content.DialogInterface;

class LoadingDialogDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    LoadingDialogDismissListener(LoadingDialog2 loadingdialog)
    {
        this.loadingDialog = loadingdialog;
    }

    public void onDismiss(DialogInterface dialog)
    {
    }

    final LoadingDialog2 loadingDialog;
}
