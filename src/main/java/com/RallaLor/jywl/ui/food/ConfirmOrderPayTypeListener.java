/*
 * Stores the payment option picked in the options picker on ConfirmOrderActivity and shows its
 * label in payTypeView.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

// 支付方式选择
class ConfirmOrderPayTypeListener implements OnOptionsSelectListener {
    final ConfirmOrderActivity activity;
    final TextView payTypeView;
    final List payTypes;

    ConfirmOrderPayTypeListener(ConfirmOrderActivity activity, TextView payTypeView, List payTypes) {
        this.activity = activity;
        this.payTypeView = payTypeView;
        this.payTypes = payTypes;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Index 0 maps to "wxpay" and 1 to "alipay". Any other index leaves payMethod as it was
        // but still sets payType and the label, so payTypes must hold an entry at that index.
        if (options1 == 0) {
            this.activity.payMethod = "wxpay";
        } else if (options1 == 1) {
            this.activity.payMethod = "alipay";
        }

        this.activity.payType = options1;
        this.payTypeView.setText((CharSequence) this.payTypes.get(options1));
    }
}
