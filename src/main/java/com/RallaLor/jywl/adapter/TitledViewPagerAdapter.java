/*
 * Pages through a fixed list of views, with titles taken from a parallel list. instantiateItem
 * adds the stored view and returns it as the key, isViewFromObject matches by identity, and
 * destroyItem removes the stored view at the position. The page count comes from views alone, so
 * titles needs at least as many entries or getPageTitle throws for the extra pages.
 */
package com.RallaLor.jywl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TitledViewPagerAdapter extends PagerAdapter {
    List<View> views;
    List<String> titles;

    public TitledViewPagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) views.get(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return views.size();
    }
/**
     * 该函数用来判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是
     * 原先那个，一般情况下如果instantiateItem(ViewGroup, int)函数所返回来的Key是一个view对象，
     * 那么这个方法就是判断两个对象是否是相同对象，如果是固定的switch页面，这里也可以用来判断
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
/**
     * 做了两件事，第一：将当前视图添加到container中，第二：返回当前View
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position),0);
        return views.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);//页卡标题
    }


}
