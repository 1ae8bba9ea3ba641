// Stand-in for LRecyclerView (not served by the registry): what the wrapping adapter calls when a row is tapped.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
