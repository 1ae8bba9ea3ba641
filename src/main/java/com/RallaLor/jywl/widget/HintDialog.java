/*
 * Shows centered custom hint dialogs from static helpers and keeps the open one in the static
 * dialog field, so each new call first dismisses the previous dialog. Every helper builds an
 * AlertDialog with the CustomDialog style, shows it, swaps its window content for a layout, then
 * wires the buttons. A confirming button posts a Message carrying the caller's what to the
 * caller's Handler and then dismisses the dialog; the other button only dismisses. The helpers
 * differ in which button posts, whether the title is bold, and whether the user can close the
 * dialog any other way.
 */
package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.RallaLor.jywl.R;

public class HintDialog extends Activity {

    /**
     * Holds the only hint dialog open at a time; each show method replaces it, and each button
     * listener dismisses whatever it holds at click time.
     */
    static AlertDialog dialog = null;

    /**
     * 提示dialog
     */
    public static void showHint(Activity activity, final int what, final Handler handler, String hinttitle, String hintmsg, final String ok, final String cancel) {
        // Closing the previous dialog first keeps hint dialogs from stacking, so a second call
        // while one is open replaces it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        // show() comes before the window content is set because the dialog builds its own content
        // when shown; setting dia_hint afterwards replaces that content.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Full screen width with content height; combined with center gravity, the card sits in
        // the middle of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_hint);
        View view = window.getDecorView();
        TextView tv_hinttitle = (TextView) view.findViewById(R.id.tv_hinttitle);
        TextView tv_hintmsg = (TextView) view.findViewById(R.id.tv_hintmsg);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // A null or empty message hides its view so only the title and buttons remain; setText
        // below still runs with that value.
        if (TextUtils.isEmpty(hintmsg)) {
            tv_hintmsg.setVisibility(View.GONE);
        }
        tv_hinttitle.setText(hinttitle);
        tv_hinttitle.setGravity(Gravity.CENTER);
        tv_hintmsg.setText(hintmsg);
        tv_ok.setText(ok);
        tv_cancel.setText(cancel);
        // The confirm button posts what to the handler before closing; the cancel button below
        // only closes.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = what;
                handler.sendMessage(message);
                // Dismisses through the static field, so if another show call replaced the dialog
                // in the meantime, the newer dialog is the one closed.
                dialog.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * 提示dialog
     */
    public static void showBoldTitleHint(Activity activity, final int what, final Handler handler, String hinttitle, String hintmsg, final String ok, final String cancel) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_hint);
        View view = window.getDecorView();
        TextView tv_hinttitle = (TextView) view.findViewById(R.id.tv_hinttitle);
        TextView tv_hintmsg = (TextView) view.findViewById(R.id.tv_hintmsg);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        if (TextUtils.isEmpty(hintmsg)) {
            tv_hintmsg.setVisibility(View.GONE);
        }
        // Fake bold draws the title heavier without needing a bold font.
        tv_hinttitle.getPaint().setFakeBoldText(true);
        tv_hinttitle.setText(hinttitle);
        tv_hinttitle.setGravity(Gravity.CENTER);
        tv_hintmsg.setText(hintmsg);
        // The labels cross here: tv_ok shows the cancel text yet still posts the message, while
        // tv_cancel shows the ok text and only closes.
        tv_ok.setText(cancel);
        tv_cancel.setText(ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = what;
                handler.sendMessage(message);
                dialog.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * 提示dialog
     */
    public static void showTwoButtonHint(Activity activity, final int what, final Handler handler, String hinttitle, String hintmsg, final String ok, final String cancel) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_hint);
        View view = window.getDecorView();
        TextView tv_hinttitle = (TextView) view.findViewById(R.id.tv_hinttitle);
        TextView tv_hintmsg = (TextView) view.findViewById(R.id.tv_hintmsg);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        if (TextUtils.isEmpty(hintmsg)) {
            tv_hintmsg.setVisibility(View.GONE);
        }
        tv_hinttitle.setText(hinttitle);
        tv_hintmsg.setText(hintmsg);
        tv_ok.setText(ok);
        tv_cancel.setText(cancel);
        // In this variant tv_ok only closes and tv_cancel posts the message, the reverse of
        // showHint.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = what;
                handler.sendMessage(message);
                dialog.dismiss();

            }
        });

    }

    /**
     * 离线提示Dialog，不可取消
     */
    public static void showOfflineDialog(Activity activity, final int what, final Handler handler, String hint, String ok) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        // Not cancelable, so neither the back key nor outside taps close it; the single button is
        // the only way out, and it always posts what.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false); //点击屏幕不消失
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The offline layout has one message view and one button, looked up by their own ids.
        window.setContentView(R.layout.offline_dialog);
        View view = window.getDecorView();
        TextView tv_hintmsg = (TextView) view.findViewById(R.id.tv_msg);
        TextView tv_ok = (TextView) view.findViewById(R.id.dialog_cancel);
        tv_hintmsg.setText(hint);
        tv_ok.setText(ok);
        tv_hintmsg.setGravity(Gravity.CENTER);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = what;
                handler.sendMessage(message);
                dialog.dismiss();

            }
        });

    }
}
