/*
 * Calls Alipay's payV2 with orderInfo, which blocks until the payment ends, then sends the result
 * map to the activity's handler as a message with what = 1, the code AlipayResultHandler acts on.
 */
package com.RallaLor.jywl.ui.food;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayRunnable implements Runnable {
    final ConfirmOrderActivity activity;
    final String orderInfo;

    AlipayPayRunnable(ConfirmOrderActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(this.activity);
        Map<String, String> result = payTask.payV2(this.orderInfo, true);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        this.activity.handler.sendMessage(message);
    }
}
