/*
 * A clickable text span that, when tapped, sends an empty message with what 3 to the handler it
 * was constructed with.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The link on 《互联网信息服务安全评估》: message 3.
 */
class UserAgreementClickableSpan extends ClickableSpan {
    final Handler handler;

    UserAgreementClickableSpan(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View widget) {
        handler.sendEmptyMessage(3);
    }
}
