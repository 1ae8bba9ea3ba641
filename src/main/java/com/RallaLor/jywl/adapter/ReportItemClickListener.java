/*
 * Click handler for one ReportReasonAdapter row: if the adapter's listener is set, it receives the
 * clicked view and the row position.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class ReportItemClickListener implements View.OnClickListener {
    final ReportReasonAdapter owner;
    final int position;

    ReportItemClickListener(ReportReasonAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemClick(view, position);
        }
    }
}
