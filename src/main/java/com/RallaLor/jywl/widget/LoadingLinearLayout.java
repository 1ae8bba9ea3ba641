/*
 * Loads the loading layout into itself and shows a drawable in its image through Glide. This
 * happens only in the two-argument (XML) constructor.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.RallaLor.jywl.R;
import com.bumptech.glide.Glide;

public class LoadingLinearLayout extends LinearLayout {
    private ImageView loadingImage;

    /**
     * This constructor skips initView, so the layout stays empty and loadingImage stays null.
     */
    public LoadingLinearLayout(Context context) {
        super(context);
    }

    private void initView() {
        View inflate = View.inflate(getContext(), R.layout.loading_linearlayout, null);
        addView(inflate);
        loadingImage = (ImageView) inflate.findViewById(R.id.iv_loading);
        // Glide.with ties the image load to the context's lifecycle.
        Glide.with(getContext()).load(R.drawable.ic_camera).into(loadingImage);
    }

    public LoadingLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }


    public void setLoadGif(Context context) {

    }
}
