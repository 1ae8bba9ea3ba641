// Stand-in for Linkage-RecyclerView (not served by the registry): a row of the group list; K is its title view.
package com.kunminx.linkage.a.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.ViewHolder {
    public final View K;

    public b_2(View itemView, int titleViewId) {
        super(itemView);
        K = itemView.findViewById(titleViewId);
    }
}
