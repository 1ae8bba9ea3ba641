/*
 * Turns the Alipay result message from AlipayPayRunnable into the order's outcome on the handler's
 * thread. Only messages with what = 1 are read, and the map in obj is wrapped in AlipayPayResult,
 * whose status picks the path.
 */
package com.RallaLor.jywl.ui.food;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.obj.EventBusMessage;
import com.RallaLor.jywl.pay.AlipayPayResult;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class AlipayResultHandler extends Handler {
    final ConfirmOrderActivity activity;

    AlipayResultHandler(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            AlipayPayResult payResult = new AlipayPayResult((Map) message.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Status "9000" is the only one handled as paid. Any other status shows the result
            // text as a toast and leaves the order screen open.
            if (TextUtils.equals(resultStatus, "9000")) {
                AppLog.errorTagged("SDK_PAY_FLAG----", message.obj.toString());
                AppLog.errorTagged("SDK_PAY_FLAG----", payResult.getResult());
                // The paid items leave the cart only now; an unpaid order keeps them.
                this.activity.delOrderedShopCar();
                // The success event is posted first. Then PaySuccessActivity starts with the order
                // bean and the total price as a string, and this screen finishes.
                EventBus.getDefault().post(EventBusMessage.getInstance("submit_order_success"));
                Intent intent = new Intent(this.activity, PaySuccessActivity.class);
                intent.putExtra("orderData", this.activity.orderBean);
                intent.putExtra("order_price", this.activity.totalPrice+"");
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                this.activity.showToast(payResult.getResult().toString());
            }
        }

    }
}
