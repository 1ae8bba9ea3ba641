// Stand-in for Linkage-RecyclerView (not served by the registry): how the item list inflates and binds its headers and items.
package com.kunminx.linkage.b;

import android.content.Context;

import com.kunminx.linkage.a.a.c_2;
import com.kunminx.linkage.a.a.d_2;
import com.kunminx.linkage.a.a.e_2;
import com.kunminx.linkage.bean.BaseGroupedItem;

/** Members keep the obfuscated names the callers use; the comments give the inferred meaning. */
public interface b_2<T extends BaseGroupedItem.ItemInfo> {
    /** The context. */
    void a(Context context);
    /** Binds an item. */
    void a(e_2 holder, BaseGroupedItem<T> item);
    /** Binds a group footer. */
    void a(c_2 holder, BaseGroupedItem<T> item);
    /** Binds a group header. */
    void a(d_2 holder, BaseGroupedItem<T> item);
    /** Id of the header's text view. */
    int a();
    /** Columns in grid mode. */
    int b();
    /** Layout of a group footer; 0 for none. */
    int c();
    /** Layout of an item in grid mode. */
    int d();
    /** Layout of a group header. */
    int e();
    /** Layout of an item in list mode. */
    int f();
}
