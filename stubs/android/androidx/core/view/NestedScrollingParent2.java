// Stand-in for AndroidX NestedScrollingParent2 (not served by the registry): the nested-scroll callbacks with an input type, as implemented by the app's views.
package androidx.core.view;

import android.view.View;

public interface NestedScrollingParent2 {
    boolean onStartNestedScroll(View child, View target, int axes, int type);
    void onNestedScrollAccepted(View child, View target, int axes, int type);
    void onStopNestedScroll(View target, int type);
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
