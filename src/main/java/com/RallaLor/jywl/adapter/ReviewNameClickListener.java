package com.RallaLor.jywl.adapter;

import android.view.View;

/**
 * Click on a review's name; reports the position captured at bind time when a listener is set.
 */
class ReviewNameClickListener implements View.OnClickListener {
    final ReviewAdapter owner;
    final int position;

    ReviewNameClickListener(ReviewAdapter ownerVar, int positionVar) {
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
