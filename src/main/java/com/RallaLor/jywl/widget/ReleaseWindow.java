/*
 * Shows a focusable dropdown popup under a given anchor with three tappable rows. Any tap on a row
 * dismisses the popup and hands the tapped row to the one registered listener. Touches outside the
 * popup also close it.
 */
package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;

/**
 * Popup under the tapped add button: text, picture or video block. The tapped view goes to the
 * listener.
 */
public class ReleaseWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Null until setOnAddClickListener is called; until then a tap only dismisses the popup.
     */
    private OnItemClickListener listener;

    public ReleaseWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_release, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.llText).setOnClickListener(this);
        getContentView().findViewById(R.id.llImage).setOnClickListener(this);
        getContentView().findViewById(R.id.llVideo).setOnClickListener(this);
        setOutsideTouchable(true);
    }

    public void setOnAddClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View view) {
        // Dismisses before the null check, so the popup closes whether or not a listener is set.
        dismiss();
        if (listener != null) {
            // The position is always 0, so the receiver can only tell the three rows apart by the
            // view it is given.
            listener.onItemClick(view, 0);
        }
    }
}
