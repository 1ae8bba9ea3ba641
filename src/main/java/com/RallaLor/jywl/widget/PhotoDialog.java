/*
 * Each show() replaces the shared static dialog with a new one, anchored at the bottom and full
 * width. Camera and album each close it and then post their what with no data; cancel only closes
 * it. Because the field is static, every listener acts on the dialog shown last.
 */
package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.RallaLor.jywl.R;

/**
 * Asks where a picture comes from: the camera posts cameraWhat, the album albumWhat to the handler.
 */
public class PhotoDialog {

    static AlertDialog dialog;

    public static void show(Activity activity, final Handler handler, String title, final int cameraWhat, final int albumWhat) {
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        // show() comes before setContentView because an AlertDialog installs its own content when
        // shown, which would replace a view set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_photo);
        View view = window.getDecorView();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> send(handler, cameraWhat));
        view.findViewById(R.id.tv_album).setOnClickListener(v -> send(handler, albumWhat));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    private static void send(Handler handler, int what) {
        // The message carries only the what value, with no bundle.
        dialog.dismiss();
        handler.sendEmptyMessage(what);
    }
}
