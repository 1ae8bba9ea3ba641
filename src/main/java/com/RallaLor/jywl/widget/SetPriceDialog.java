/*
 * Opens a bottom sheet with a single-selection list of recharge configs and two pay-way rows. The
 * two rows, the configs, the adapter and the handler are then handed to the confirm listener. The
 * sheet is kept in a static field that each call to show overwrites.
 */
package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.RechargeConfigAdapter;
import com.RallaLor.jywl.obj.RechargeConfig;

import java.util.ArrayList;

/**
 * Recharge amounts and the way to pay; confirming posts the pay way as what (1 or 2) and the amount as obj.
 */
public class SetPriceDialog {

    /**
     * Holds the dialog shown most recently; a second show replaces the reference without
     * dismissing the earlier dialog.
     */
    static AlertDialog dialog;

    public static void show(Activity activity, ArrayList<RechargeConfig> configs, Handler handler) {
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        // The dialog is shown before its window is sized and given the layout, so the custom
        // content replaces what the AlertDialog installs when it is shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_setprice);
        View view = window.getDecorView();
        LinearLayout first = view.findViewById(R.id.ll_wxpay);
        LinearLayout second = view.findViewById(R.id.ll_alipay);
        // The first pay row starts selected, so confirming without touching either row still has a
        // pay way.
        first.setSelected(true);
        first.setOnClickListener(new SelectFirstClickListener(first, second));
        second.setOnClickListener(new SelectSecondClickListener(first, second));
        final RechargeConfigAdapter adapter = new RechargeConfigAdapter(activity, configs, R.layout.item_recharge);
        // Tapping a price row stores its position in the adapter and redraws the list so the
        // selection mark moves; the tapped view is ignored.
        adapter.setListener((v, position) -> {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });
        ((ListView) view.findViewById(R.id.lv_price)).setAdapter(adapter);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new PriceConfirmClickListener(first, second, configs, adapter, handler));
    }
}
