/*
 * Draws a solid bar of one colour below every visible row of a RecyclerView and reserves the same
 * height of space under each row. DividerBuilder turns a dimension resource into a pixel height
 * and a colour resource into a colour. build passes both values to the private constructor. A
 * value that is never set stays 0, so without setHeight there is no space and no bar, and without
 * setColorResource the bar is transparent.
 */
package com.RallaLor.jywl.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour under each row of a list, made by DividerBuilder.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is reserved below every row only, so the last row gets a gap too.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so only rows currently laid out get a bar.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bar fills the gap that getItemOffsets reserved, from the row's left edge to its
            // right edge.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }

    public static class DividerBuilder {
        private final Context context;
        private int height;
        private int color;

        public DividerBuilder(Context context) {
            this.context = context;
        }

        public DividerBuilder setHeight(@DimenRes int resId) {
            // The dimension is converted to whole pixels for the current screen density.
            height = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        public DividerBuilder setColorResource(@ColorRes int resId) {
            // getColor with a theme argument exists from API 23 on.
            color = context.getResources().getColor(resId, null);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, color);
        }
    }
}
