/*
 * Touch listener for a BannerPager that returns false for every event, so the view's normal touch
 * handling goes ahead.
 */
package com.RallaLor.jywl.widget;

import android.view.MotionEvent;
import android.view.View;

class BannerPagerNoopTouchListener
    implements View.OnTouchListener
{

    BannerPagerNoopTouchListener(BannerPager bannerpager)
    {
        this.pager = bannerpager;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }

    final BannerPager pager;
}
