/*
 * Only posts message 4 to the handler; the handler's code decides what the link does.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The link on 《互联网信息服务安全承诺书》: message 4.
 */
class PromiseClickableSpan extends ClickableSpan {
    final Handler handler;

    PromiseClickableSpan(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View widget) {
        handler.sendEmptyMessage(4);
    }
}
