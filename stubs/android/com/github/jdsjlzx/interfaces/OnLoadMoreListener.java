// Stand-in for LRecyclerView (not served by the registry): what a list calls when it is scrolled to its end.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
