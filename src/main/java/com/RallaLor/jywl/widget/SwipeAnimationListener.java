/*
 * Animator update listener that scrolls the swipe menu view horizontally to each animated value,
 * keeping the vertical scroll at 0.
 */
package com.RallaLor.jywl.widget;

import android.animation.ValueAnimator;

class SwipeAnimationListener
    implements android.animation.ValueAnimator.AnimatorUpdateListener
{

    SwipeAnimationListener(SwipeMenuView swipemenuview)
    {
        this.view = swipemenuview;
    }

    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt, or this
        // cast fails.
        view.scrollTo(((Integer)valueanimator.getAnimatedValue()).intValue(), 0);
    }

    final SwipeMenuView view;
}
