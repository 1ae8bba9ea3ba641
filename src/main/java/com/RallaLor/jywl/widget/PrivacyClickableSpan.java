/*
 * Only posts message 2 to the handler; what it opens is up to the handler's code.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The link on 《隐私协议》: message 2.
 */
class PrivacyClickableSpan extends ClickableSpan {
    final Handler handler;

    PrivacyClickableSpan(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View widget) {
        handler.sendEmptyMessage(2);
    }
}
