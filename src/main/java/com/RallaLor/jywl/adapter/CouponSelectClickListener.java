/*
 * Forwards a tap on a coupon's check image to CouponAdapter2's clickListener, along with the
 * position captured at bind time. The listener is called without a null check, so clickListener
 * must be set before rows can be tapped.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;

class CouponSelectClickListener implements View.OnClickListener {
    final CouponAdapter2 adapter;

    final int position;

    CouponSelectClickListener(CouponAdapter2 couponAdapter2, int i) {
        this.adapter = couponAdapter2;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.clickListener.onItemClick(view, this.position);
    }
}
