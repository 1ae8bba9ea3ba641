/*
 * Closes the static PublicDialog.dialog when the view it is attached to is clicked.
 */
package com.RallaLor.jywl.widget;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    DismissClickListener() {
    }

    public void onClick(View view) {
        PublicDialog.dialog.dismiss();
    }
}
