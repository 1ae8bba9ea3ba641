/*
 * PagerAdapter that shows a supplied list of Views as pages. Each View serves as its own key, and
 * every page gets an empty title.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // views must not be null, because its size is read directly with no check.
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page is inserted at index 0 of the container. isViewFromObject relies on the
        // returned object being that same view.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
