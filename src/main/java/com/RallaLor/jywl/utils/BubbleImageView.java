package com.RallaLor.jywl.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A chat picture on its bubble background.
 */
public class BubbleImageView extends ImageView {

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the bubble, then the picture at url; a non-zero placeholder shows until it comes.
     */
    public void load(String url, int bubbleRes, int placeholder) {
        setBackgroundResource(bubbleRes);
        if (placeholder != 0) {
            setImageResource(placeholder);
        }
        Glide.with(getContext()).load(url).into(this);
    }
}
