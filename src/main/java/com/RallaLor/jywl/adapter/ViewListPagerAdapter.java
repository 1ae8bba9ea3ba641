/*
 * PagerAdapter over a list of ready-made pages. Each page's View is its own key object: it is
 * added to the container when the pager asks for it and removed when the pager destroys it. A null
 * list yields zero pages.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views;


    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same list entry that instantiateItem added for this position.
        container.removeView(views.get(position));
    }


    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the very view it added.
        return view == object;
    }


}
