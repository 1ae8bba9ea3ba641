/*
 * Handler callback for X5webViewActivity that loads the activity's current url into the x5WebView
 * when message 1001 arrives; findView posts that message with a 500 ms delay.
 */
package com.RallaLor.jywl.ui.other

import android.os.Handler
import android.os.Message

import com.RallaLor.jywl.R
import com.RallaLor.jywl.widget.TBSWebView

internal class WebLoadHandlerCallback(val activity: X5webViewActivity) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            // Delayed request to load the url into the web view
            1001 -> {
                activity.findViewById<TBSWebView>(R.id.x5WebView).loadUrl(activity.url)
            }
        }
        return false
    }
}
