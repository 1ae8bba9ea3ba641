// Stand-in for Linkage-RecyclerView (not served by the registry): how the group list inflates and binds its rows.
package com.kunminx.linkage.b;

import android.content.Context;
import android.view.View;

/** Members keep the obfuscated names the callers use; the comments give the inferred meaning. */
public interface a_2 {
    /** The context. */
    void a(Context context);
    /** Binds a group title, selected or not. */
    void a(com.kunminx.linkage.a.a.b_2 holder, boolean selected, String title);
    /** A group was tapped. */
    void a(com.kunminx.linkage.a.a.b_2 holder, View view, String title);
    /** Id of the tappable view of a row. */
    int a();
    /** Layout of a row. */
    int b();
    /** Id of the title view of a row. */
    int c();
}
