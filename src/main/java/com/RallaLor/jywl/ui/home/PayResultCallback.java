/*
 * Handles Handler messages for MineFragment. For what 1 it stores msg.obj's text in the fragment's
 * hint and sends it with a recharge request, and for what 2 it only stores it. For what 7 it
 * toasts the Alipay payment outcome, and for what 8 it toasts only a failed authorisation.
 * Returning false lets the Handler's own handleMessage run after this callback.
 */
package com.RallaLor.jywl.ui.home;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.pay.AlipayAuthResult;
import com.RallaLor.jywl.pay.AlipayPayResult;

import java.util.Map;

class PayResultCallback implements Handler.Callback{
    final MineFragment activity;

    PayResultCallback(MineFragment activity){
        this.activity = activity;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj must not be null for what 1 and 2, since toString is called on it.
                activity.hint = msg.obj.toString();
                ApiRequests.rechargeFragment(activity, activity.hint);
            }
            break;
            case 2: {
                activity.hint = msg.obj.toString();
            }
            break;
            // 支付结果
            case 7: {
                // For what 7 and 8, msg.obj must be a Map of strings; generics are erased, so the
                // cast checks only the Map type itself.
                @SuppressWarnings("unchecked")
                AlipayPayResult payResult = new AlipayPayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.showToast("支付成功");
                } else {
                    activity.showToast("支付失败");
                }
            }
            break;
            // 授权结果
            case 8: {
                @SuppressWarnings("unchecked")
                AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                } else {
                    // 其他状态值则为授权失败
                    activity.showToast("授权失败");
                }
            }
            break;

            default:
                break;
        }
        return false;
    }
}
