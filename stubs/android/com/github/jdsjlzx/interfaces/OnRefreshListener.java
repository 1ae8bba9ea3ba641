// Stand-in for LRecyclerView (not served by the registry): what a list calls when it is pulled to refresh.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
