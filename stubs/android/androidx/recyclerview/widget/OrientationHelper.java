// Stand-in for AndroidX OrientationHelper (not served by the registry): only its orientation constants.
package androidx.recyclerview.widget;

public abstract class OrientationHelper {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL, VERTICAL = RecyclerView.VERTICAL;
}
