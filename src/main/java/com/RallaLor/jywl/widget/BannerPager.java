package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner's pager; its listeners read whether touch is on.
 */
public class BannerPager extends ViewPager {
    boolean touchEnabled = true;

    public BannerPager(Context context) {
        super(context);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
