/*
 * a() builds a centred, full-width dialog that shows score above a phone field and a points field.
 * Confirm puts both trimmed texts in a Bundle, sends them to the handler as message what, and
 * closes the dialog; cancel only closes it. Each call replaces the shared static dialog.
 */
package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.RallaLor.jywl.R;

/**
 * Gives points to another user: posts what with the phone and the points ("phone", "integral") to the handler.
 */
public class PresenterIntegralDialog {

    static AlertDialog dialog;

    /**
     * score is only displayed and is not checked against the points entered.
     */
    public static void a(Activity activity, final Handler handler, final int what, String score) {
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Dialogs made by AlertDialog keep the soft keyboard away from their fields unless told.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dia_presenter);
        View view = window.getDecorView();
        ((TextView) view.findViewById(R.id.tv_score)).setText(score);
        final EditText phone = view.findViewById(R.id.et_mobile);
        final EditText integral = view.findViewById(R.id.et_integral);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        // Nothing is validated here: empty fields arrive as empty strings, and the points stay
        // text for the receiver to parse.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone.getText().toString().trim());
            bundle.putString("integral", integral.getText().toString().trim());
            // obtain() with the handler sets the message's target, which sendToTarget delivers to.
            Message message = Message.obtain(handler, what);
            message.setData(bundle);
            message.sendToTarget();
            dialog.dismiss();
        });
    }
}
