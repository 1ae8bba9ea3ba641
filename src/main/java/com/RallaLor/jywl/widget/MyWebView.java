/*
 * Passes the new scroll offsets of this WebView to one optional callback each time they change.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
    /**
     * Set through setOnScrollChangedCallback; null means changes go unreported.
     */
    private ScrollChangedCallback scrollCallback;

    public MyWebView(Context context) {
        super(context);
    }

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return this.scrollCallback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ScrollChangedCallback scrollChangedCallback = this.scrollCallback;
        if (scrollChangedCallback != null) {
            // Only the new horizontal and vertical offsets are passed; the old ones are dropped.
            scrollChangedCallback.onScrollChanged3(l, t);
        }
    }

    /**
     * Replaces any earlier callback; passing null turns reporting off.
     */
    public void setOnScrollChangedCallback(ScrollChangedCallback scrollChangedCallback) {
        this.scrollCallback = scrollChangedCallback;
    }

    public MyWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MyWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public interface ScrollChangedCallback {
        public void onScrollChanged3(int l, int t);

    }
}
