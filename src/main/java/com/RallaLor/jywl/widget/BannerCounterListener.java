/*
 * Updates a TextView with a 1-based position counter such as "3/5" whenever the banner pager
 * selects a page.
 */
package com.RallaLor.jywl.widget;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

class BannerCounterListener
    implements ViewPager.OnPageChangeListener
{

    BannerCounterListener(BannerPager bannerpager, TextView textview, int i)
    {
        this.pager = bannerpager;
        this.label = textview;
        this.count = i;
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageSelected(int i)
    {
        // The modulo wraps page indices past count, so with count 5 page 7 shows 3/5.
        label.setText((new StringBuilder()).append(i % count + 1).append("/").append(count).toString());
    }

    final int count;
    final TextView label;
    final BannerPager pager;
}
