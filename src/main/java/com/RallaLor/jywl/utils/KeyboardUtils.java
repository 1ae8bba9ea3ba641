/*
 * Both methods get the InputMethodManager from the activity. Showing works on the focused view,
 * and hiding needs the view's window token, so the view must be attached to a window.
 */
package com.RallaLor.jywl.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for an input view of the activity.
 */
public class KeyboardUtils {

    public static void showSoftInput(View view, Activity activity) {
        // Focus comes first because the keyboard attaches to the focused view. Without it the
        // request may be ignored.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
