/*
 * Click handler that marks the second of two option layouts selected and the first unselected, so
 * only one option shows as chosen.
 */
package com.RallaLor.jywl.widget;

import android.view.View;
import android.widget.LinearLayout;

final class SelectSecondClickListener
    implements android.view.View.OnClickListener
{

    SelectSecondClickListener(LinearLayout linearlayout, LinearLayout linearlayout1)
    {
        this.firstView = linearlayout;
        this.secondView = linearlayout1;
    }

    public void onClick(View view)
    {
        firstView.setSelected(false);
        secondView.setSelected(true);
    }


    final LinearLayout firstView;
    final LinearLayout secondView;
}
