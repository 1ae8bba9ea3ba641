/*
 * Keeps LinearLayoutManager layout but reports that no vertical scrolling is possible, so the
 * RecyclerView using it won't scroll vertically.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLinearLayoutManager2 extends LinearLayoutManager {
    public MyLinearLayoutManager2(Context context) {
        super(context);
    }

    public MyLinearLayoutManager2(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinearLayoutManager2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Returns false in every orientation; horizontal scrolling still comes from the superclass.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }


}
