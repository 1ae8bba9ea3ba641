/*
 * Takes part in nested scrolling with a child, accepting every nested scroll it is offered.
 * Accept, stop and scroll callbacks drop the type argument and reach the base handling. In the
 * pre-scroll step it can take upward scroll for itself before the child sees it.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrolling extends NestedScrollView implements NestedScrollingParent2 {


    public MyNestedScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Accepts any axis and type, so every nested scroll from a child goes through this view.
     */
    @Override
    public boolean onStartNestedScroll(@androidx.annotation.NonNull View child, @androidx.annotation.NonNull View target, int axes, int type) {

        return true;
    }

    @Override
    public void onNestedScrollAccepted(@androidx.annotation.NonNull View child, @androidx.annotation.NonNull View target, int axes, int type) {
        // The type is dropped, so touch and fling scrolls both take the base path.
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(@androidx.annotation.NonNull View target, int type) {
        super.onStopNestedScroll(target);
    }

    @Override
    public void onNestedScroll(@androidx.annotation.NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(@androidx.annotation.NonNull View target, int dx, int dy, @androidx.annotation.Nullable int[] consumed, int type) {
        // Positive dy moves content up; while scrollY is below maxScroll, this view scrolls by the
        // whole dy itself.
        if (dy > 0 && getScrollY() < maxScroll) {
            scrollBy(0, dy);

            // Marking all of dy as consumed leaves the child none of this step.
            consumed[1] = dy;
        }
    }

    /**
     * Upper bound on scrollY below which onNestedPreScroll takes upward scroll for this view.
     */
    private int maxScroll;
}
