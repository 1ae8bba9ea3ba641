/*
 * Adds no behaviour to EditText. Both constructors pass their arguments on; the two-argument one
 * serves layout inflation.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search box's text field.
 */
public class ContainsEmojiEditText extends EditText {
    public ContainsEmojiEditText(Context context) {
        super(context);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
