// Stand-in for youth Banner (not served by the registry): on start makes one ImageView per image through the loader, shows the first, and reports taps to the listener.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.a.a_2;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Members keep the obfuscated names the callers use; the comments give the inferred meaning. */
public class Banner extends FrameLayout {
    private ImageLoader loader;
    private List<?> images = new ArrayList<>();
    private a_2 listener;

    public Banner(Context context) { this(context, null); }
    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The image loader. */
    public void a(ImageLoader loader) { this.loader = loader; }
    /** The image addresses. */
    public void b(List<?> images) { this.images = images; }
    /** The tap listener. */
    public void a(a_2 listener) { this.listener = listener; }

    /** Indicator style, titles, page animation, auto play, delay and indicator place: the look and timing of the banner, not drawn here. */
    public void a(int style) { }
    public void a(List<String> titles) { }
    public void a(h_2 transformer) { }
    public void a(boolean autoPlay) { }
    public void b(boolean flag) { }
    public void b(int delay) { }
    public void c(int gravity) { }

    /** Start: one ImageView per image, the first one shown. */
    public void b() {
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            final int position = i + 1;
            ImageView item = new ImageView(getContext());
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.setVisibility(i == 0 ? VISIBLE : GONE);
            item.setOnClickListener(v -> { if (listener != null) listener.a(position); });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (loader != null) loader.displayImage(getContext(), images.get(i), item);
        }
    }
}
