package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrolling extends NestedScrollView implements c.h.l.x {


    public MyNestedScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean b(@androidx.annotation.G View child, @androidx.annotation.G View target, int axes, int type) {

        return true;
    }

    @Override
    public void a(@androidx.annotation.G View child, @androidx.annotation.G View target, int axes, int type) {
        // These overloads forward to the NestedScrollView handlers and drop the type argument.
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void a(@androidx.annotation.G View target, int type) {
        super.onStopNestedScroll(target);
    }

    @Override
    public void a(@androidx.annotation.G View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void a(@androidx.annotation.G View target, int dx, int dy, @androidx.annotation.H int[] consumed, int type) {
        // Downward dy is consumed only while scrollY is below maxScroll. This view scrolls itself
        // and reports all of dy in consumed[1], leaving none for the child.
        if (dy > 0 && getScrollY() < maxScroll) {
            scrollBy(0, dy);

            consumed[1] = dy;
        }
    }

    private int maxScroll;
}
