/*
 * Highlights the dot for the selected banner page: it clears the selected state on the first count
 * children of the container, then sets it on one of them.
 */
package com.RallaLor.jywl.widget;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

class BannerDotsPageListener
    implements ViewPager.OnPageChangeListener
{

    BannerDotsPageListener(BannerPager2 bannerpager, int i, ViewGroup viewgroup)
    {
        this.pager = bannerpager;
        this.count = i;
        this.dotsContainer = viewgroup;
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageSelected(int i)
    {
        for(int j = 0; j < count; j++)
            dotsContainer.getChildAt(j).setSelected(false);

        // Modulo maps any page index onto a dot, so page 6 with 4 dots selects index 2, the third
        // dot.
        dotsContainer.getChildAt(i % count).setSelected(true);
    }

    final int count;
    final ViewGroup dotsContainer;
    final BannerPager2 pager;
}
