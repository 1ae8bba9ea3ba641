/*
 * Confirm handler for SetPriceDialog. It reports which of two option layouts is selected together
 * with the money value of the chosen recharge config, then closes the dialog.
 */
package com.RallaLor.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.RallaLor.jywl.adapter.RechargeConfigAdapter;
import com.RallaLor.jywl.obj.RechargeConfig;

import java.util.ArrayList;

final class PriceConfirmClickListener
    implements android.view.View.OnClickListener
{

    PriceConfirmClickListener(LinearLayout linearlayout, LinearLayout linearlayout1, ArrayList arraylist, RechargeConfigAdapter rechargeconfigadapter, Handler handler1)
    {
        this.firstView = linearlayout;
        this.secondView = linearlayout1;
        this.configs = arraylist;
        this.priceAdapter = rechargeconfigadapter;
        this.handler = handler1;
    }

    public void onClick(View view)
    {
        Message message = new Message();
        // The first layout wins when both are selected (what 1), the second gives 2, and what
        // stays 0 when neither is selected.
        if(firstView.isSelected())
            message.what = 1;
        else
        if(secondView.isSelected())
            message.what = 2;
        // Reads the config at the adapter's selected position, so that position must be a valid
        // index into configs.
        message.obj = ((RechargeConfig)configs.get(priceAdapter.getSelectedPosition())).getMoney();
        handler.sendMessage(message);
        SetPriceDialog.dialog.dismiss();
    }

    final LinearLayout firstView;
    final Handler handler;
    final ArrayList configs;
    final RechargeConfigAdapter priceAdapter;
    final LinearLayout secondView;
}
