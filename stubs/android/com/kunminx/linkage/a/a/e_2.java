// Stand-in for Linkage-RecyclerView (not served by the registry): an item row of the item list; c(id) finds a view in it.
package com.kunminx.linkage.a.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class e_2 extends RecyclerView.ViewHolder {
    public e_2(View itemView) { super(itemView); }

    public View c(int viewId) { return itemView.findViewById(viewId); }
}
