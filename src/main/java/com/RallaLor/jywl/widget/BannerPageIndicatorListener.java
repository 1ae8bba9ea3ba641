/*
 * Shows the dot indicator and highlights the matching dot for page indices 0 to 2 only. From index
 * 3 onward the whole container is hidden.
 */
package com.RallaLor.jywl.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

class BannerPageIndicatorListener
    implements ViewPager.OnPageChangeListener
{

    BannerPageIndicatorListener(BannerPager bannerpager, ViewGroup viewgroup, int i)
    {
        this.pager = bannerpager;
        this.container = viewgroup;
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
        if(i < 3)
        {
            container.setVisibility(View.VISIBLE);
            for(int j = 0; j < count; j++)
                container.getChildAt(j).setSelected(false);

            // The container must hold at least count children and count must be nonzero; with
            // count 2, page 2 highlights the first dot.
            container.getChildAt(i % count).setSelected(true);
        } else
        {
            container.setVisibility(View.GONE);
        }
    }

    final ViewGroup container;
    final int count;
    final BannerPager pager;
}
