// Stand-in for AndroidX StaggeredGridLayoutManager (not served by the registry): tells the RecyclerView stand-in to lay rows out in spanCount columns.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL, VERTICAL = RecyclerView.VERTICAL;
    final int spanCount, orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() { return new RecyclerView.LayoutParams(-2, -2); }
    @Override
    int orientation() { return orientation; }
    @Override
    int spans() { return orientation == VERTICAL ? spanCount : 1; }
}
