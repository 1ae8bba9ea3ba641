/*
 * Lays its children side by side: the first is as wide as this view, and the rest keep their
 * natural widths past its right edge. The row reveals them by scrolling this view horizontally.
 * Once a horizontal move passes the touch slop, touch handling takes over and drags the scroll
 * within 0..menuWidth. On release the row animates fully open or closed. In menu mode a static
 * reference keeps at most one row open and closes the previous row when another opens.
 */
package com.RallaLor.jywl.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row: the first child fills the width, the others form a menu beyond the right edge that a
 * leftward swipe reveals; a swipe of more than half the menu opens it, less closes it again.
 */
public class SwipeMenuView extends ViewGroup {
    /** In menu mode only one row is open at a time: this one. */
    private static SwipeMenuView openView;
    private boolean swipeEnable = true, menuMode;
    /**
     * Sum of the measured widths of the visible children after the first; it is recomputed on
     * every measure, and 0 turns dragging off.
     */
    private int menuWidth;
    /**
     * downX is where the gesture began and feeds the slop test; lastX is the last handled x, and
     * each move scrolls by its difference.
     */
    private float downX, lastX;
    private boolean dragging;

    public SwipeMenuView(Context context) {
        super(context);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public SwipeMenuView setMenuMode(boolean menuMode) {
        this.menuMode = menuMode;
        return this;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Jumps back without animation, so a row with swiping turned off never stays open.
        if (!swipeEnable) scrollTo(0, 0);
    }

    public void closeMenu() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        // Animates from the current scroll to x; SwipeAnimationListener is given this view for
        // each frame.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.addUpdateListener(new SwipeAnimationListener(this));
        animator.start();
        // Example: row A is open and row B opens. A.closeMenu() runs smoothTo(0) on A, which
        // clears openView because it still names A. Then openView becomes B. Closing this row
        // clears the reference, so a stale row is not closed later.
        if (x > 0 && menuMode) {
            if (openView != null && openView != this) openView.closeMenu();
            openView = this;
        } else if (openView == this) {
            openView = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The first child is measured exactly at the view's width and the others at their
            // natural width; height is unconstrained for all of them, and the tallest child
            // decides.
            child.measure(i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) menuWidth += child.getMeasuredWidth();
        }
        // resolveSize fits the tallest child to the parent's height spec; for example, AT_MOST 100
        // with a tallest child of 140 gives 100.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Example: widths 400, 80 and 120 are placed at x = 0, 400 and 480, so menuWidth is
            // 200 and a scroll of 200 shows both menu children.
            child.layout(x, 0, x + child.getMeasuredWidth(), b - t);
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && swipeEnable && menuWidth > 0) {
            // Only the horizontal distance from the down point counts; once it passes the slop,
            // later events go to onTouchEvent.
            dragging = Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases the scroll, clamped to 0..menuWidth; for
                // example, menuWidth 200, scroll 190 and a 30-pixel move gives 220, clamped to
                // 200.
                scrollTo((int) Math.max(0, Math.min(menuWidth, getScrollX() + lastX - ev.getX())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with menuWidth 200: a scroll of 101 opens the menu, while 100 closes it,
                // because the test is strictly greater than the integer half.
                smoothTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                return true;
            default:
                // Returning true for the down event and the others keeps the rest of the gesture
                // coming to this view.
                return true;
        }
    }
}
