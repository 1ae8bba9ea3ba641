/*
 * Activity that displays either a URL or an inline HTML string in a ProgressWebView under a title
 * bar. initData reads url, flag and titleName from the serializable map extra "data". onCreate
 * inflates the layout, and initViews sets the title, configures the WebView settings through
 * checkNetwork and calls loadContent. loadContent picks the load path from flag.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.base.BaseActivity;

import java.util.HashMap;

public class Public_webview extends BaseActivity {

    private TextView titleView;

    private String data = "";
    /**
     * "0" selects HTML-string loading. Any other value, including null from the map, loads url as
     * an address.
     */
    private String flag = "";
    private String url = "";
    private String titleName;
    private String subtitle;

    private ProgressWebView webView_ww = null;
    private WebSettings settings;
    private Context context;
    private boolean started = false;
    private LinearLayout backLayout;

    /**
     * Reads titleName and url, so initData must have filled them before this runs. Otherwise the
     * title is null and an empty url is loaded.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        titleView.setText(titleName);
        backLayout.setOnClickListener(new WebViewCloseListener(this));
        checkNetwork();
        loadContent(url);
    }

    /**
     * webview设置
     */
    public void checkNetwork() {
        // Must run before loadContent, which does nothing while webView_ww is still null.
        webView_ww = (ProgressWebView) findViewById(R.id.product_webview_ww);
        settings = webView_ww.getSettings();
        //显示默认放大缩小手势
        settings.setBuiltInZoomControls(true);
        // 缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置隐藏缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        // The block is gated at API 21, the level that introduced setMixedContentMode. Access to
        // the file scheme stays on, but file pages cannot read other files or other origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * 加载页面
     *
     * @param Url 链接
     */
    public void loadContent(String Url) {
        if (webView_ww != null) {
            if ("0".equals(flag)) {
                loadHtmlData(Url);
            } else {
                loadUrl(Url);
            }
            webView_ww.setWebViewClient(new SslAcceptWebViewClient(this));
        }
    }

    /**
     * 加载url
     *
     * @param url web的url
     */
    public void loadUrl(String url) {
        if (webView_ww != null) {
            webView_ww.loadUrl(url);
        }
    }

    /**
     * 加载html内容
     *
     * @param html html
     */
    public void loadHtmlData(String html) {
        if (webView_ww != null) {
            // A null base URL leaves relative links in the HTML with no base to resolve against.
            webView_ww.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_webview);
        initViews();
    }

    @Override
    protected void initData() {
        // A missing "data" extra gives a null map, and get() then throws NullPointerException.
        // Values that are not Strings fail the casts.
        HashMap map = (HashMap) this.getIntent().getSerializableExtra("data");
        url = (String) map.get("url");
        flag = (String) map.get("flag");
        titleName = (String) map.get("titleName");
    }

    @Override
    public void onDataReceived(String cmd, String data) {

    }
}
