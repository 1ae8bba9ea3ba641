// Stand-in for Material TabLayout (not served by the registry): a row of tab labels; tapping one selects it and tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Members keep the obfuscated names the callers use; the comments give the inferred meaning. */
public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<d_2> listeners = new ArrayList<>();
    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** New tab. */
    public Tab f() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        return new Tab(view);
    }

    /** Add a tab; the first one added is selected. */
    public void a(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.view.setOnClickListener(v -> select(tab));
        if (selected < 0) {
            selected = 0;
            tab.view.setSelected(true);
        }
    }

    /** Add a tab-selected listener. */
    public void a(d_2 listener) { listeners.add(listener); }

    public int getSelectedTabPosition() { return selected; }

    private void select(Tab tab) {
        if (tab.position == selected) {
            for (d_2 l : listeners) l.c(tab);
            return;
        }
        Tab old = tabs.get(selected);
        old.view.setSelected(false);
        selected = tab.position;
        tab.view.setSelected(true);
        for (d_2 l : listeners) l.b(old);
        for (d_2 l : listeners) l.a(tab);
    }

    public static class Tab {
        final TextView view;
        int position;

        Tab(TextView view) { this.view = view; }

        /** Set the label. */
        public Tab b(CharSequence text) {
            view.setText(text);
            return this;
        }
    }

    /** Tab-selected listener: a selected, b unselected, c selected again. */
    public interface d_2 {
        void a(Tab tab);
        void b(Tab tab);
        void c(Tab tab);
    }
}
