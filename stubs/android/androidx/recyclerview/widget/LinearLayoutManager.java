// Stand-in for AndroidX LinearLayoutManager (not served by the registry): tells the RecyclerView stand-in to stack rows vertically or horizontally.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL, VERTICAL = RecyclerView.VERTICAL;
    int orientation;
    boolean stackFromEnd;

    public LinearLayoutManager(Context context) { this(context, VERTICAL, false); }
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { this(context); }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() { return new RecyclerView.LayoutParams(-2, -2); }
    @Override
    int orientation() { return orientation; }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) recyclerView.requestLayout();
    }
    /** Rows fewer than fill the list sit at its bottom. */
    public void setStackFromEnd(boolean stackFromEnd) { this.stackFromEnd = stackFromEnd; }

    /** First row whose far edge lies past the list's scrolled start; -1 when there are no rows. */
    public int findFirstVisibleItemPosition() {
        for (int i = 0; i < getItemCount(); i++) {
            View v = findViewByPosition(i);
            if (v != null && (orientation == VERTICAL ? v.getBottom() > recyclerView.getScrollY() : v.getRight() > recyclerView.getScrollX())) return i;
        }
        return -1;
    }

    /** Last row whose near edge lies before the list's scrolled end; -1 when there are no rows. */
    public int findLastVisibleItemPosition() {
        int last = -1;
        for (int i = 0; i < getItemCount(); i++) {
            View v = findViewByPosition(i);
            if (v != null && (orientation == VERTICAL ? v.getTop() < recyclerView.getScrollY() + Math.max(1, recyclerView.getHeight())
                    : v.getLeft() < recyclerView.getScrollX() + Math.max(1, recyclerView.getWidth()))) last = i;
        }
        return last;
    }
}
