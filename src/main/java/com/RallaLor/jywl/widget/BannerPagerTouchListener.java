/*
 * Touch listener that reads the pager's touchEnabled flag but returns false in either case,
 * leaving the event to the view's own handling.
 */
package com.RallaLor.jywl.widget;

import android.view.MotionEvent;
import android.view.View;

class BannerPagerTouchListener
    implements View.OnTouchListener
{

    BannerPagerTouchListener(BannerPager bannerpager)
    {
        this.pager = bannerpager;
    }

    public boolean onTouch(View v, MotionEvent motionevent)
    {
        if(!pager.touchEnabled)
        {
        }
        return false;
    }

    final BannerPager pager;
}
