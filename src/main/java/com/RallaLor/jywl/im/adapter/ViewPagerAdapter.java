/*
 * Pages a fixed list of prebuilt Views. Each View is added to the ViewPager when its page is
 * created and removed when the page is destroyed.
 */
package com.RallaLor.jywl.im.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    //获取当前窗体界面数
    @Override
    public int getCount() {
        return views.size();
    }

    //初始化position位置的界面
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        // The View itself is returned as the page key, which is why isViewFromObject can use an
        // identity comparison.
        return views.get(position);
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
