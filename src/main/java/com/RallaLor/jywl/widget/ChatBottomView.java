/*
 * Inflates view_chat_bottom into itself and wires the three icons, in ICONS order, to the
 * listener. The listener is read at tap time, so it can be set after construction; taps made
 * before that are dropped.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.RallaLor.jywl.R;

/**
 * The panel under the chat input; a tap on its first, second or third icon tells the listener 1, 2
 * or 3.
 */
public class ChatBottomView extends ExpandableView {
    private static final int[] ICONS = {R.id.iv_chat_pic, R.id.iv_chat_media, R.id.iv_chat_video};
    private OnMediaTypeSelectedListener listener;

    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_chat_bottom, this);
        for (int i = 0; i < ICONS.length; i++) {
            // A fresh final copy for each lambda maps index 0, 1, 2 to types 1, 2, 3.
            final int type = i + 1;
            findViewById(ICONS[i]).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMediaTypeSelected(type);
                }
            });
        }
    }

    public void setOnHeadIconClickListener(OnMediaTypeSelectedListener listener) {
        this.listener = listener;
    }
}
