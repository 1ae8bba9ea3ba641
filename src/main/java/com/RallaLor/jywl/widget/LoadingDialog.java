package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.content.Context;

/**
 * The one loading dialog that requests show and dismiss. A second show while it is up keeps it.
 */
public class LoadingDialog {
    private static LoadingDialog2 dialog;

    public static void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new LoadingDialog2(context);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
