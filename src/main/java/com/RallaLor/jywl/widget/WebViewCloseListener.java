/*
 * Closes the Public_webview screen on click, hiding the keyboard first.
 */
package com.RallaLor.jywl.widget;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {
    final Public_webview activity;

    WebViewCloseListener(Public_webview webviewPublic) {
        this.activity = webviewPublic;
    }

    public void onClick(View view) {
        // The keyboard is hidden while the view is still attached, before the activity finishes.
        activity.hideKeyboard(view);
        activity.finish();
    }
}
