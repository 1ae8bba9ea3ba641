package com.RallaLor.jywl.widget;

import android.view.View;

/**
 * The notice dialog's cancel only closes it.
 */
class NoticePositiveClickListener implements View.OnClickListener {
    public void onClick(View view) {
        ProtocolDialog.dialog.dismiss();
    }
}
