// Stand-in for TSnackbar (not served by the registry): a bar with a message (and an icon) shown at the top of the given view for a while.
package com.androidadvance.topsnackbar;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2, LENGTH_SHORT = -1, LENGTH_LONG = 0;
    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView text;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence message, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        text = new TextView(parent.getContext());
        // The message view carries the id that callers look it up by (snackbar_text in the app's resources).
        text.setId(parent.getResources().getIdentifier("snackbar_text", "id", parent.getContext().getPackageName()));
        text.setText(message);
        text.setGravity(Gravity.CENTER_VERTICAL);
        view.addView(text);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        View root = view;
        while (!(root instanceof FrameLayout) && root.getParent() instanceof View) root = (View) root.getParent();
        return new TSnackbar((ViewGroup) root, text, duration);
    }

    /** Puts the drawable resource left of the text, sizeDp square. */
    public TSnackbar setIconLeft(int drawableRes, float sizeDp) {
        Drawable icon = view.getContext().getDrawable(drawableRes);
        int px = (int) (sizeDp * view.getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, px, px);
        text.setCompoundDrawables(icon, null, null, null);
        return this;
    }

    public TSnackbar setIconPadding(int padding) { text.setCompoundDrawablePadding(padding); return this; }

    public View getView() { return view; }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        if (duration != LENGTH_INDEFINITE) view.postDelayed(() -> parent.removeView(view), duration == LENGTH_LONG ? 2750 : 1500);
    }
}
