// Stand-in for Android-PickerView (not served by the registry): shows the options as a list in a dialog, level by level; tapping an option of the last level reports the picked indices.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** Members keep the obfuscated names the callers use; the comments give the inferred meaning. */
public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private List<T> options1;
    private List<? extends List<T>> options2;
    private List<? extends List<? extends List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener, OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.changeListener = changeListener;
    }

    /** One level of options. */
    public void a(List<T> options1) { b(options1, null, null); }
    /** Two levels: options2.get(i) belongs to options1.get(i). */
    public void a(List<T> options1, List<? extends List<T>> options2) { b(options1, options2, null); }
    /** Three levels. */
    public void b(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /** Show. */
    public void l() { choose(new int[3], 0); }

    private List<?> level(int[] picked, int level) {
        if (level == 0) return options1;
        if (level == 1) return options2 == null || picked[0] >= options2.size() ? null : options2.get(picked[0]);
        if (options3 == null || picked[0] >= options3.size() || picked[1] >= options3.get(picked[0]).size()) return null;
        return options3.get(picked[0]).get(picked[1]);
    }

    /**
     * Android-PickerView shows all levels as wheels and reports the pick when its confirm button
     * is pressed, but this stub opens one list dialog per level and reports as soon as an option
     * of the last non-empty level is tapped.
     */
    private void choose(int[] picked, int level) {
        List<?> items = level(picked, level);
        Dialog dialog = new Dialog(context);
        if (title != null) dialog.setTitle(title);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(context);
            row.setText(String.valueOf(items.get(i)));
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                picked[level] = index;
                // The change listener fires once for each tapped level in this stub, rather than
                // while the wheels scroll.
                if (changeListener != null) changeListener.onOptionsSelectChanged(picked[0], picked[1], picked[2]);
                List<?> next = level < 2 ? level(picked, level + 1) : null;
                if (next != null && !next.isEmpty()) choose(picked, level + 1);
                else if (listener != null) listener.onOptionsSelect(picked[0], picked[1], picked[2], v);
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        dialog.setContentView(scroll);
        dialog.show();
    }
}
