/*
 * Always installs an EmojiInputFilter built on this view, plus a length limit when the XML sets
 * android:maxLength. Each constructor resets maxLength to -1 and then calls init. init reads the
 * attribute, allows wrapping multi-line text and sets the filter array.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText {
    /**
     * Limit taken from android:maxLength, or -1 when the attribute is absent.
     */
    int maxLength;

    public MyEditText(Context context) {
        super(context);
        this.maxLength = -1;
        init(null);
    }

    public MyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.maxLength = -1;
        init(attributeSet);
    }

    public MyEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.maxLength = -1;
        init(attributeSet);
    }

    private void init(AttributeSet attributeSet) {
        if (attributeSet != null) {
            // Read by namespace and name rather than through a styleable; a missing attribute
            // yields -1.
            this.maxLength = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
        }
        final EmojiInputFilter emojiFilter = new EmojiInputFilter(this);
        // Multi-line with wrapping, so long input breaks into lines instead of scrolling sideways.
        setSingleLine(false);
        setHorizontallyScrolling(false);
        int length = this.maxLength;
        // setFilters replaces every filter the base constructor installed, including its own
        // maxLength filter, so the limit is added again here. For example, maxLength 20 gives
        // EmojiInputFilter plus a 20-character cap; 0 or absent gives EmojiInputFilter alone.
        if (length > 0) {
            setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(length)});
        } else {
            setFilters(new InputFilter[]{emojiFilter});
        }
    }
}
