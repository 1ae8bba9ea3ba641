package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner's pager with a row of dots, one per page (BannerDotsPageListener).
 */
public class BannerPager2 extends ViewPager {

    public BannerPager2(Context context) {
        super(context);
    }

    public BannerPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
