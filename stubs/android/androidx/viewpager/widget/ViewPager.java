// Stand-in for AndroidX ViewPager (not served by the registry): shows its adapter's pages one screen wide each, keeps the current one and its neighbours, and tells listeners of page changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no touch handling, so pages change only through setCurrentItem or data changes,
 * unlike AndroidX's ViewPager, which also pages on swipes.
 */
public class ViewPager extends ViewGroup {
    private PagerAdapter adapter;
    private int current;
    private final List<Object> pages = new ArrayList<>();
    private final List<Integer> positions = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver watcher = new DataSetObserver() {
        @Override public void onChanged() { dataChanged(); }
    };

    public ViewPager(Context context) { this(context, null); }
    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(watcher);
            for (int i = pages.size() - 1; i >= 0; i--) this.adapter.destroyItem(this, positions.get(i), pages.get(i));
            pages.clear();
            positions.clear();
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(watcher);
            populate();
        }
    }
    public PagerAdapter getAdapter() { return adapter; }

    public int getCurrentItem() { return current; }
    public void setCurrentItem(int item) { setCurrentItem(item, true); }
    /**
     * The smoothScroll flag is ignored in this stub and the page jumps at once, whereas AndroidX
     * animates the scroll when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed) for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
        // Listeners get a single onPageScrolled with zero offset and never get
        // onPageScrollStateChanged in this stub, while AndroidX reports scroll progress and the
        // dragging, settling and idle states.
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrolled(item, 0f, 0);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) { listeners.add(listener); }
    public void removeOnPageChangeListener(OnPageChangeListener listener) { listeners.remove(listener); }

    private void dataChanged() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            int p = adapter.getItemPosition(pages.get(i));
            if (p == PagerAdapter.POSITION_NONE) {
                adapter.destroyItem(this, positions.get(i), pages.get(i));
                pages.remove(i);
                positions.remove(i);
            } else if (p >= 0) positions.set(i, p);
        }
        current = Math.max(0, Math.min(current, adapter.getCount() - 1));
        populate();
    }

    /** Keeps the current page and its two neighbours instantiated and destroys the rest. */
    private void populate() {
        if (adapter == null) return;
        // This stub never calls the adapter's startUpdate, finishUpdate or setPrimaryItem, and it
        // keeps one page on each side with no way to change that, unlike AndroidX's
        // setOffscreenPageLimit.
        int from = current - 1, to = Math.min(current + 1, adapter.getCount() - 1);
        for (int i = pages.size() - 1; i >= 0; i--) {
            int p = positions.get(i);
            if (p < from || p > to) {
                adapter.destroyItem(this, p, pages.get(i));
                pages.remove(i);
                positions.remove(i);
            }
        }
        for (int p = Math.max(0, from); p <= to; p++) {
            if (positions.contains(p)) continue;
            pages.add(adapter.instantiateItem(this, p));
            positions.add(p);
        }
        requestLayout();
        scrollTo(current * getWidth(), 0);
    }

    private int positionOf(View child) {
        for (int i = 0; i < pages.size(); i++) if (adapter.isViewFromObject(child, pages.get(i))) return positions.get(i);
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int x = getPaddingLeft() + Math.max(0, positionOf(c)) * w;
            c.layout(x, getPaddingTop(), x + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
        }
        scrollTo(current * w, 0);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() { return new LayoutParams(); }
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return generateDefaultLayoutParams(); }
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams() { super(MATCH_PARENT, MATCH_PARENT); }
        public LayoutParams(Context context, AttributeSet attrs) { super(context, attrs); }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageSelected(int position);
        void onPageScrollStateChanged(int state);
    }
}
