package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.LinearLayout;

/**
 * A panel that opens and shuts (isAnimating while it moves) and reads touches through a gesture
 * detector; ChatBottomView builds on it.
 */
public class ExpandableView extends LinearLayout {
    boolean isAnimating;
    final GestureDetector touchDetector;

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    /**
     * Runs when an open or shut animation has ended.
     */
    void afterAnimation() {
    }

    public interface OnMediaTypeSelectedListener {
        void onMediaTypeSelected(int type);
    }
}
