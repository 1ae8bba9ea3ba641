/*
 * Caps the height this FrameLayout may take during measuring, using a limit fixed once in the
 * constructor. Optional XML attributes give a share of screen height (default 0.6) and an absolute
 * height. computeMaxHeight folds these into one pixel value, and onMeasure clamps the incoming
 * height spec against that value.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.RallaLor.jywl.R;

/**********************************************
 * 限制最大高度的FrameLayout
 */
public class MaxHeightView extends FrameLayout {
    /************
     * 默认比
     */
    private static final float defaultRatio = 0.6f;
    /************
     * 默认最大高度，0表示按屏幕高度比例计算
     */
    private static final float defaultHeight = 0;

    /**
     * Share of screen height; with the 0.6 default, a 2000 px screen gives 1200 px.
     */
    private float ratio = defaultRatio;
    /**
     * Absolute cap in pixels from XML; after computeMaxHeight it holds the final limit that
     * onMeasure reads.
     */
    private float maxHeight = defaultHeight;


    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before computeMaxHeight because it folds them into the final limit.
        readAttributes(context, attrs);
        computeMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        computeMaxHeight();
    }

    public MaxHeightView(Context context) {
        super(context);
        // No attributes here, so the limit is the default share of the screen.
        computeMaxHeight();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // getIndexCount covers only attributes actually set in XML, so unset ones keep their
        // defaults.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int count = array.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = array.getIndex(i);
            // 1: 高度比例, 0: 最大高度
            if (index == 1) {
                ratio = array.getFloat(index, defaultRatio);
            } else if (index == 0) {
                // getDimension converts units such as dp into pixels.
                maxHeight = array.getDimension(index, defaultHeight);
            }
        }
        // The TypedArray goes back to its pool once reading is done.
        array.recycle();
    }

    private void computeMaxHeight() {
        // Zero or negative means no absolute cap, so a 2000 px screen times 0.6 gives 1200.
        // Otherwise the smaller value wins: 800 px stays 800, and 1500 px drops to 1200.
        if (maxHeight <= 0) {
            maxHeight = ratio * getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, ratio * getScreenHeight(getContext()));
        }
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns the default display's height in pixels, which is the basis for the ratio.
        return wm.getDefaultDisplay().getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY and AT_MOST keep their kind and only the size is clamped, so EXACTLY 1500 becomes
        // EXACTLY 1152.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            /*****
             * 使用当前高度，如果它的小于最大高度和最大的高度，否则
             */
            height = height <= maxHeight ? height : (int) maxHeight;
        }

        // UNSPECIFIED usually carries size 0, so it becomes AT_MOST maxHeight to cap tall content.
        if (mode == MeasureSpec.UNSPECIFIED) {
            height = (int) maxHeight;
            mode = MeasureSpec.AT_MOST;
        }

        // This also runs for the spec that the UNSPECIFIED branch just turned into AT_MOST
        // maxHeight, where it changes nothing; AT_MOST 900 under a 1200 limit stays 900.
        if (mode == MeasureSpec.AT_MOST) {
            /*******
             使用当前高度，如果它的小于最大高度和最大的高度，否则
             */
            height = height <= maxHeight ? height : (int) maxHeight;
        }

        // Makes sure to measure correctly with our new height constraints.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode);
        // 继续正常的过程。
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
