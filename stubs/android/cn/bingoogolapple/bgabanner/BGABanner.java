// Stand-in for BGABanner (not served by the registry): one ImageView per model, filled by the adapter and shown one at a time with its tip; a tap on an item goes to the delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.transformer.TransitionEffect;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {
    private final List<ImageView> items = new ArrayList<>();
    private final TextView tipView;
    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;

    public BGABanner(Context context) { this(context, null); }
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @SuppressWarnings("unchecked")
    public void setData(List<?> models, List<String> tips) {
        for (ImageView v : items) removeView(v);
        items.clear();
        this.models = models;
        this.tips = tips;
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            ImageView item = new ImageView(getContext());
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.setOnClickListener(v -> {
                if (delegate != null) delegate.onBannerItemClick(this, v, this.models.get(position), position);
            });
            items.add(item);
            addView(item, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        fill();
        show(0);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        fill();
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }
    /** How long a page change animates; pages change at once here. */
    public void setPageChangeDuration(int duration) { }
    public void setTransitionEffect(TransitionEffect effect) { }

    /** Called after setup under this obfuscated name only (inferred: start turning pages); this banner shows its first item. */
    public void c() { show(0); }

    @SuppressWarnings("unchecked")
    private void fill() {
        if (adapter == null) return;
        for (int i = 0; i < items.size(); i++) adapter.fillBannerItem(this, items.get(i), models.get(i), i);
    }

    private void show(int position) {
        for (int i = 0; i < items.size(); i++) items.get(i).setVisibility(i == position ? VISIBLE : GONE);
        tipView.setText(tips != null && position < tips.size() ? tips.get(position) : null);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
