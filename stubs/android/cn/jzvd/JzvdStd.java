// Stand-in for the JiaoZi video player (can't run here): the standard player with its thumb image view (wa).
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class JzvdStd extends Jzvd {
    /** The thumb image view. */
    public ImageView wa;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        wa = new ImageView(context);
        wa.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(wa, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
