/*
 * Mirrors an animation's lifecycle onto an ExpandableView. At the start it sets the view's
 * isAnimating flag and makes the view visible; at the end it clears the flag and calls back into
 * the view.
 */
package com.RallaLor.jywl.widget;

import android.view.View;
import android.view.animation.Animation;

class ExpandableViewAnimationListener implements Animation.AnimationListener {
    ExpandableViewAnimationListener(ExpandableView expandableImageTextView) {
        view = expandableImageTextView;
    }
    final ExpandableView view;

    public void onAnimationEnd(Animation animation) {
        // The flag is cleared before afterAnimation runs, so that callback already sees the view
        // as idle.
        view.isAnimating = false;
        view.afterAnimation();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        // The view is shown at the start so the animation is visible while it plays.
        view.isAnimating = true;
        view.setVisibility(View.VISIBLE);
    }
}
