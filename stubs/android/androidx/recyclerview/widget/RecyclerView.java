// Stand-in for AndroidX RecyclerView (not served by the registry): binds a view holder for every adapter row and lays them out as a list or grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;
    Adapter adapter;
    LayoutManager layout;
    final List<ViewHolder> holders = new ArrayList<>();
    final List<ItemDecoration> decorations = new ArrayList<>();
    final List<OnScrollListener> scrollListeners = new ArrayList<>();
    final State state = new State();
    private final List<Rect> places = new ArrayList<>();
    private int contentBottom;
    private boolean binding;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() { update(-1); }
        @Override public void onItemRangeChanged(int start, int count) {
            if (count == 1) update(start); else update(-1);
        }
    };

    public RecyclerView(Context context) { this(context, null); }
    public RecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observers.remove(observer);
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        if (adapter != null) adapter.observers.add(observer);
        update(-1);
    }
    public Adapter getAdapter() { return adapter; }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        if (layout != null) layout.recyclerView = this;
        requestLayout();
    }
    public LayoutManager getLayoutManager() { return layout; }

    /** Binds row position (or all rows when position is -1), reusing the holder at that index when its view type matches. */
    void update(int position) {
        // A notify that arrives while rows are being bound is posted as a full rebind for later;
        // AndroidX instead throws IllegalStateException when the adapter is notified while it
        // computes a layout or scrolls.
        if (binding) { post(() -> update(-1)); return; }
        if (position >= holders.size()) position = -1;
        binding = true;
        try {
            int count = adapter == null ? 0 : adapter.getItemCount();
            state.itemCount = count;
            for (int i = position < 0 ? 0 : position; i < (position < 0 ? count : Math.min(position + 1, count)); i++) {
                int type = adapter.getItemViewType(i);
                ViewHolder h = i < holders.size() ? holders.get(i) : null;
                if (h == null || h.itemViewType != type) {
                    h = adapter.onCreateViewHolder(this, type);
                    h.itemViewType = type;
                    if (i < holders.size()) { removeViewAt(i); holders.set(i, h); } else holders.add(h);
                    addView(h.itemView, i);
                }
                h.position = i;
                adapter.onBindViewHolder(h, i);
            }
            while (holders.size() > count) { holders.remove(count); removeViewAt(count); }
        } finally { binding = false; }
        requestLayout();
        invalidate();
    }

    public void addItemDecoration(ItemDecoration decoration) { decorations.add(decoration); requestLayout(); }
    public int getItemDecorationCount() { return decorations.size(); }
    public void removeItemDecoration(ItemDecoration decoration) { decorations.remove(decoration); requestLayout(); }
    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }
    /**
     * Always idle in this stub, unlike AndroidX, which reports dragging and settling while the
     * list moves.
     */
    public int getScrollState() { return SCROLL_STATE_IDLE; }
    public boolean isComputingLayout() { return binding; }
    /**
     * Ignored here; in AndroidX the flag lets adapter changes skip remeasuring the list.
     */
    public void setHasFixedSize(boolean fixed) { }

    /** Scrolls the rows so that the given one comes to the top (or left). */
    public void scrollToPosition(int position) {
        if (layout != null) layout.scrollToPositionWithOffset(position, 0);
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder h : holders) if (h.itemView == child) return h.position;
        return -1;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only onScrolled is called here, with deltas from the view's own scroll; AndroidX also
        // calls onScrollStateChanged as scrolling starts and stops.
        for (OnScrollListener s : new ArrayList<>(scrollListeners)) s.onScrolled(this, l - oldl, t - oldt);
    }

    /**
     * Measures and places every bound row in one pass, as equal-width columns when spans is above
     * one, whereas AndroidX lays out only the rows in view.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean across = layout != null && layout.orientation() == HORIZONTAL;
        int spans = layout == null ? 1 : Math.max(1, layout.spans());
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthSpec) - padW, height = MeasureSpec.getSize(heightSpec) - padH;
        boolean wideKnown = MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED;
        boolean highKnown = MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED;
        places.clear();
        int x = 0, y = 0, line = 0, right = 0, bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = new Rect();
            for (ItemDecoration d : decorations) {
                Rect r = new Rect();
                d.getItemOffsets(r, child, this, state);
                o.left += r.left; o.top += r.top; o.right += r.right; o.bottom += r.bottom;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int extraW = o.left + o.right + lp.leftMargin + lp.rightMargin, extraH = o.top + o.bottom + lp.topMargin + lp.bottomMargin;
            if (child.getVisibility() == GONE) { places.add(new Rect()); continue; }
            int cw, ch;
            if (across) {
                cw = spec(lp.width, width, false, extraW);
                ch = spec(lp.height, height, highKnown, extraH);
            } else {
                cw = spans > 1 && wideKnown ? MeasureSpec.makeMeasureSpec(Math.max(0, width / spans - extraW), MeasureSpec.EXACTLY)
                        : spec(lp.width, width, wideKnown, extraW);
                ch = spec(lp.height, height, highKnown, extraH);
            }
            child.measure(cw, ch);
            int w = child.getMeasuredWidth() + extraW, h = child.getMeasuredHeight() + extraH;
            if (across) {
                places.add(new Rect(x + o.left + lp.leftMargin, o.top + lp.topMargin, 0, 0));
                x += w; right = x; bottom = Math.max(bottom, h);
            } else {
                int col = i % spans;
                if (col == 0 && i > 0) { y += line; line = 0; }
                int left = spans > 1 ? col * (width / spans) : 0;
                places.add(new Rect(left + o.left + lp.leftMargin, y + o.top + lp.topMargin, 0, 0));
                line = Math.max(line, h); right = Math.max(right, left + w); bottom = y + line;
            }
        }
        contentBottom = bottom;
        setMeasuredDimension(resolveSize(right + padW, widthSpec), resolveSize(bottom + padH, heightSpec));
    }

    private static int spec(int size, int available, boolean known, int extra) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (!known) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        return MeasureSpec.makeMeasureSpec(Math.max(0, available - extra), size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean fromEnd = layout instanceof LinearLayoutManager && ((LinearLayoutManager) layout).stackFromEnd;
        int shift = fromEnd ? Math.max(0, b - t - getPaddingTop() - getPaddingBottom() - contentBottom) : 0;
        for (int i = 0; i < getChildCount() && i < places.size(); i++) {
            View c = getChildAt(i);
            int x = getPaddingLeft() + places.get(i).left, y = getPaddingTop() + shift + places.get(i).top;
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration d : decorations) d.onDraw(canvas, this, state);
        super.dispatchDraw(canvas);
        for (ItemDecoration d : decorations) d.onDrawOver(canvas, this, state);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return layout != null ? layout.generateDefaultLayoutParams() : new LayoutParams(-2, -2);
    }
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }
        public LayoutParams(int width, int height) { super(width, height); }
        public LayoutParams(MarginLayoutParams source) { super(source); }
        public LayoutParams(ViewGroup.LayoutParams source) { super(source); }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> observers = new ArrayList<>();
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public int getItemViewType(int position) { return 0; }
        public long getItemId(int position) { return -1; }
        public void registerAdapterDataObserver(AdapterDataObserver o) { observers.add(o); }
        public void unregisterAdapterDataObserver(AdapterDataObserver o) { observers.remove(o); }
        public final void notifyDataSetChanged() { for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged(); }
        public final void notifyItemChanged(int position) { notifyItemRangeChanged(position, 1); }
        public final void notifyItemRangeChanged(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(start, count);
        }
        public final void notifyItemInserted(int position) { notifyItemRangeInserted(position, 1); }
        public final void notifyItemRangeInserted(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeInserted(start, count);
        }
        public final void notifyItemRemoved(int position) { notifyItemRangeRemoved(position, 1); }
        public final void notifyItemRangeRemoved(int start, int count) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(start, count);
        }
    }

    /** Observers of an adapter; every finer change falls back to onChanged unless overridden. */
    public abstract static class AdapterDataObserver {
        public void onChanged() { }
        public void onItemRangeChanged(int start, int count) { onChanged(); }
        public void onItemRangeInserted(int start, int count) { onChanged(); }
        public void onItemRangeRemoved(int start, int count) { onChanged(); }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1, itemViewType;
        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
        public final int getAdapterPosition() { return position; }
        public final int getItemViewType() { return itemViewType; }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        public abstract LayoutParams generateDefaultLayoutParams();
        int orientation() { return VERTICAL; }
        int spans() { return 1; }
        /**
         * A manager that keeps the VERTICAL default reports true here; the AndroidX base
         * LayoutManager returns false unless a subclass overrides it.
         */
        public boolean canScrollVertically() { return orientation() == VERTICAL; }
        public int getItemCount() { return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount(); }
        public View findViewByPosition(int position) {
            return recyclerView == null || position < 0 || position >= recyclerView.holders.size() ? null : recyclerView.holders.get(position).itemView;
        }
        /** Scrolls the list itself so that row position starts offset pixels from its top (or left). */
        public void scrollToPositionWithOffset(int position, int offset) {
            // Every manager has this method here, while AndroidX defines it only on
            // LinearLayoutManager and StaggeredGridLayoutManager and scrolls by laying rows out
            // again, not through the view's own scrollTo.
            View v = findViewByPosition(position);
            if (v == null) return;
            if (orientation() == HORIZONTAL) recyclerView.scrollTo(Math.max(0, v.getLeft() - offset), 0);
            else recyclerView.scrollTo(0, Math.max(0, v.getTop() - offset));
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) { outRect.set(0, 0, 0, 0); }
        public void onDraw(Canvas c, RecyclerView parent, State state) { }
        public void onDrawOver(Canvas c, RecyclerView parent, State state) { }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) { }
    }

    public static class State {
        int itemCount;
        public int getItemCount() { return itemCount; }
    }
}
