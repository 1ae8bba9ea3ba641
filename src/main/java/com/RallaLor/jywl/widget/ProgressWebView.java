/*
 * Overlays a thin horizontal progress bar on the top edge of a WebView. The constructor adds the
 * bar as a child view and installs an inner chrome client that feeds page-load progress into it.
 * onScrollChanged moves the bar with the scroll offset so it stays at the visible top.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.RallaLor.jywl.R;

public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attr) {
        super(context, attr);
        this.progressBar = new ProgressBar(context, null, 16842872);
        this.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar));
        this.progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, (int) context.getResources().getDimension(R.dimen.dp_3), 0, 0));
        addView(this.progressBar);
        setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Children of a WebView scroll with its content, so the bar is moved to the scroll offset.
        // For example, after scrolling to t = 500 the bar sits at y = 500, the top of the visible
        // area.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) this.progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        this.progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // At 100 the bar is hidden. Any lower value makes it visible again, so a later page
            // load brings it back.
            if (newProgress == 100) {
                ProgressWebView.this.progressBar.setVisibility(View.GONE);
            } else {
                if (ProgressWebView.this.progressBar.getVisibility() == GONE)
                    ProgressWebView.this.progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }
    }

}
