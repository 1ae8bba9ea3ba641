/*
 * Forwards a tap on an incoming image row to the adapter's clickListener, together with the
 * position captured when the row was bound.
 */
package com.RallaLor.jywl.im;

import android.view.View;

class PositionClickListener implements View.OnClickListener
{
    final ChatAdapter adapter;
    final int position;

    PositionClickListener(ChatAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.clickListener.onItemClick(v, position);
    }
}
