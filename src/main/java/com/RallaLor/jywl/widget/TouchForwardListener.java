/*
 * Hands each touch on the attached view to the ExpandableView's touchDetector; its result decides
 * whether the touch is consumed.
 */
package com.RallaLor.jywl.widget;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener {
    final ExpandableView view;
    TouchForwardListener(ExpandableView expandableImageTextView) {
        view = expandableImageTextView;
    }


    public boolean onTouch(View touchedView, MotionEvent motionEvent) {
        return view.touchDetector.onTouchEvent(motionEvent);
    }
}
