/*
 * Gives ViewPager adapters a shared base: an item list, a context, a system LayoutInflater and a
 * click listener, all open to subclasses. The page count follows the list, with a null list
 * counting as zero pages. A page matches its key only by identity, so a subclass's instantiateItem
 * must return the very View it adds, since destroyItem casts that key back to View to remove it.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected ArrayList<T> items;
    protected Context context;
    protected LayoutInflater inflater;
    protected OnItemClickListener listener;
    protected static final int DEFAULT_VALUE = 0;
    protected static final int NO_VALUE = -1;


    protected BasePagerAdapter(ArrayList<T> items, Context context, int layoutId) {
        this.context = context;
        // The list is kept by reference, so callers who change it and call notifyDataSetChanged
        // change the pages.
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
