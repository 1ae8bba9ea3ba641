/*
 * Forwards a tap on a DialogueAdapter row to that adapter's clickListener, with the position
 * captured when the forwarder was built.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class FooterClickForwarder implements View.OnClickListener {
    final DialogueAdapter owner;
    final int position;

    FooterClickForwarder(DialogueAdapter dialogueadapter, int i) {
        owner = dialogueadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        owner.clickListener.onItemClick(view, position);
    }
}
