/*
 * Reworks each loaded page in the details WebView with injected JavaScript and keeps any link
 * click from navigating.
 */
package com.RallaLor.jywl.ui.stick

import android.webkit.WebView
import android.webkit.WebViewClient
import com.RallaLor.jywl.log.AppLog

/**
 * 容器WebViewClient
 *
 */
class DetailWebViewClient : WebViewClient() {
    /**
     * After each load, one script sets every p element's text fill to #333333, and the other makes
     * every img call window.injectedObject.imageClick with its src, so that object must be
     * registered on the WebView.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // 设置段落文字颜色

        view!!.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"p\");for(var i=0;i<objs.length;i++){objs[i].style.webkitTextFillColor='#333333'}})()")

        // 增加图片点击事件
        view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\");for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.injectedObject.imageClick(this.getAttribute(\"src\"));}}})()")
    }

    /**
     * Returning true stops navigation for any URL, and the URL is only logged.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

        AppLog.errorFormatted("----------------------"+url)
        return true


    }
}
