package com.RallaLor.jywl.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from how much of the window it covers. Only
 * changes are told; the keyboard counts as closed at first.
 */
public class KeyboardHelper {

    public interface OnKeyboardToggleListener {
        void onKeyboardStateChanged(boolean keyboardShow, int visibleHeight);
    }

    public interface KeyboardListener {
        void onKeyboardHidden(int height);

        void onKeyboardShown(int height);
    }

    public static void setKeyboardListener(Activity activity, KeyboardListener listener) {
        setKeyboardListener(activity, (OnKeyboardToggleListener) (show, height) -> {
            if (show) {
                listener.onKeyboardShown(height);
            } else {
                listener.onKeyboardHidden(height);
            }
        });
    }

    public static void setKeyboardListener(Activity activity, OnKeyboardToggleListener listener) {
        View root = activity.getWindow().getDecorView();
        boolean[] shown = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // A keyboard covers more than a quarter of the window; bars and insets cover less.
            int covered = root.getHeight() - visible.bottom;
            boolean show = covered > root.getHeight() / 4;
            if (show != shown[0]) {
                shown[0] = show;
                listener.onKeyboardStateChanged(show, show ? covered : 0);
            }
        });
    }
}
