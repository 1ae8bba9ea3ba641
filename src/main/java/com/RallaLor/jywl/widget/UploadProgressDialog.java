package com.RallaLor.jywl.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Upload progress as a bar: the maximum is the number of files, the progress the number sent.
 */
public class UploadProgressDialog extends ProgressDialog {
    public UploadProgressDialog(Context context, int theme) {
        super(context, theme);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setCancelable(false);
    }
}
