/*
 * Shows a bottom-anchored, full-width chooser from the dia_insuranttype layout, with two option
 * rows and a cancel row. Each show method first dismisses any dialog left in the static field. It
 * then wires the first row to flag1 and the second to flag2 through MessageClickListener with the
 * caller's Handler. The two methods differ only in that the first one overwrites the row labels
 * with online and offline payment texts.
 */
package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RallaLor.jywl.R;

public class PublicDialog extends Activity {

    /**
     * Shared by both methods and separate from ProtocolDialog's field, so a second call replaces
     * the dialog shown by the first.
     */
    static AlertDialog dialog;

    public static void showPaymentTypeDialog(final Activity context, final Handler mHandler, String title,
                                             final Integer flag1, final Integer flag2) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        // As in the protocol dialogs, the window content is set only after show().
        dialog.show();
        // Unlike the protocol dialogs, a tap outside cancels this one.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_insuranttype);
        View view = window.getDecorView();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        //线上支付
        TextView tv_payment1 = (TextView) view.findViewById(R.id.tv_diatext1);
        //线下支付
        TextView tv_payment2 = (TextView) view.findViewById(R.id.tv_diatext2);
        LinearLayout ll_dialog1 = (LinearLayout) view.findViewById(R.id.ll_personal);
        LinearLayout ll_dialog2 = (LinearLayout) view.findViewById(R.id.ll_business);
        LinearLayout ll_diacancel = (LinearLayout) view.findViewById(R.id.ll_canle);
        tv_payment1.setText("线上支付");
        tv_payment2.setText("线下支付");
        // A null or empty title leaves whatever text the layout gives tv_title.
        if (!TextUtils.isEmpty(title)) tv_title.setText(title);

        // Each row's listener is built with its own flag: flag1 for ll_personal and flag2 for
        // ll_business.
        ll_dialog1.setOnClickListener(new MessageClickListener(flag1, mHandler));
        ll_dialog2.setOnClickListener(new MessageClickListener(flag2, mHandler));
        ll_diacancel.setOnClickListener(new DismissClickListener());
    }

    public static void showPaymentTypeDialogSimple(final Activity context, final Handler mHandler, String title,
                                                   final Integer flag1, final Integer flag2) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_insuranttype);
        View view = window.getDecorView();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout ll_dialog1 = (LinearLayout) view.findViewById(R.id.ll_personal);
        LinearLayout ll_dialog2 = (LinearLayout) view.findViewById(R.id.ll_business);
        LinearLayout ll_diacancel = (LinearLayout) view.findViewById(R.id.ll_canle);
        // No labels are set here, so the rows keep the texts defined in the layout.
        if (!TextUtils.isEmpty(title)) tv_title.setText(title);
        ll_dialog1.setOnClickListener(new MessageClickListener(flag1, mHandler));
        ll_dialog2.setOnClickListener(new MessageClickListener(flag2, mHandler));
        ll_diacancel.setOnClickListener(new DismissClickListener());
    }

}
