/*
 * Click handler that marks the first of two option layouts selected and the second unselected, so
 * only one option shows as chosen.
 */
package com.RallaLor.jywl.widget;

import android.view.View;
import android.widget.LinearLayout;

final class SelectFirstClickListener
    implements android.view.View.OnClickListener
{

    SelectFirstClickListener(LinearLayout linearlayout, LinearLayout linearlayout1)
    {
        this.firstView = linearlayout;
        this.secondView = linearlayout1;
    }

    public void onClick(View view)
    {
        firstView.setSelected(true);
        secondView.setSelected(false);
    }

    final LinearLayout firstView;
    final LinearLayout secondView;
}
