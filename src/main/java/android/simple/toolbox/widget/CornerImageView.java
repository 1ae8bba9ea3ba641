package android.simple.toolbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The unread badge on a conversation row: a dot, or the count given to setCornerText.
 */
public class CornerImageView extends TextView {

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerText(String text) {
        setText(text);
    }
}
