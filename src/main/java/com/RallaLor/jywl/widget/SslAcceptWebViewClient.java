/*
 * WebViewClient for the Public_webview screen. Certificate errors cancel the load, URL loading
 * keeps the default behaviour, and page finish does nothing.
 */
package com.RallaLor.jywl.widget;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SslAcceptWebViewClient extends WebViewClient {
    final Public_webview activity;

    SslAcceptWebViewClient(Public_webview webviewPublic) {

        this.activity = webviewPublic;
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
        // Cancel stops the page load on any certificate error.
        handler.cancel();
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The superclass returns false, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    public void onPageFinished(WebView webView, String url) {
    }
}
