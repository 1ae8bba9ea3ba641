// Stand-in for LRecyclerView (not served by the registry): a RecyclerView that calls its refresh listener when refreshed and its load-more listener when scrolled to its last row.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true, loadMoreEnabled = true, refreshing, loading;

    public LRecyclerView(Context context) { super(context); }
    public LRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }
    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }
    public void setPullRefreshEnabled(boolean enabled) { pullRefreshEnabled = enabled; }
    public void setLoadMoreEnabled(boolean enabled) { loadMoreEnabled = enabled; }
    /** The look of the refresh header; no header is drawn here. */
    public void setRefreshProgressStyle(int style) { }

    /** Pull-to-refresh: asks the listener for the first page again. */
    public void refresh() {
        if (!pullRefreshEnabled || refreshListener == null || refreshing) return;
        refreshing = true;
        refreshListener.onRefresh();
    }

    /** Ends the refresh or load that is running; pageSize is the number of rows that just arrived. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loading = false;
    }

    /** When scrolling stops with the last row in view, asks the listener for the next page. */
    public void onScrollStateChanged(int state) {
        if (state != SCROLL_STATE_IDLE || !loadMoreEnabled || loadMoreListener == null || refreshing || loading) return;
        Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return;
        if (getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() < adapter.getItemCount() - 1) return;
        loading = true;
        loadMoreListener.onLoadMore();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        onScrollStateChanged(SCROLL_STATE_IDLE);
    }
}
