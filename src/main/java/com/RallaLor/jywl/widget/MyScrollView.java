/*
 * Reports every scroll change to two optional listeners. ScrollListener gets only the new vertical
 * offset; ScrollChangeListener gets the new and old offsets on both axes.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**********
 * 自定义ScrollView
 */
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    /********************************************
     * 滚动监听器
     ********************************************/
    public interface ScrollListener {
        /**
         * Receives t from onScrollChanged, the new vertical offset in pixels.
         */
        void onScrolled(int scrollY);
    }


    /**
     * Optional listener; null means nobody is told.
     */
    private ScrollListener scrollListener;

    /********************************************
     * method: void onScrollChanged(int l, int t, int oldl, int oldt)(滚动改变)
     ********************************************/
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the base scroll handling is done before any listener is called.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) scrollListener.onScrolled(t);
        if (this.scrollChangeListener != null) {
            this.scrollChangeListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    /**********
     * 滚动更改监听器
     */
    private ScrollChangeListener scrollChangeListener;

    public void setScrollListener(ScrollListener scrollListener) {
        this. scrollListener= scrollListener;
    }

    /**
     * Passing null stops the four-value callbacks.
     */
    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /************
     * 滚动位置变化回调
     */
    public interface ScrollChangeListener {
        /**
         * Same four values that onScrollChanged receives, in the same order.
         */
        public void onScrollChanged2(int l, int t, int oldl, int oldt);

    }
}
