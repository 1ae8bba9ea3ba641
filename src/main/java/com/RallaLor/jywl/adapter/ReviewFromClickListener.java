package com.RallaLor.jywl.adapter;

import android.view.View;

/**
 * Click on a review's replied-to name; forwards the bind-time position when a listener is set.
 */
class ReviewFromClickListener implements View.OnClickListener {
    final ReviewAdapter owner;
    final int position;

    ReviewFromClickListener(ReviewAdapter ownerVar, int positionVar) {
        owner = ownerVar;
        position = positionVar;
    }

    @Override
    public void onClick(View v) {
        if (owner.clickListener != null) {
            owner.clickListener.onItemClick(v, position);
        }
    }
}
