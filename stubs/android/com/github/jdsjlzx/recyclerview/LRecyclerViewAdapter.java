// Stand-in for LRecyclerView (not served by the registry): wraps a list adapter, shows header views above its rows and reports row taps.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Header i has view type HEADER + i. */
    private static final int HEADER = Integer.MIN_VALUE;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private OnItemClickListener clickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { notifyDataSetChanged(); }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    /** Called once after wrapping under this obfuscated name only; its meaning is unknown and nothing here depends on it. */
    public void m() { }

    public void setOnItemClickListener(OnItemClickListener listener) { clickListener = listener; }

    @Override
    public int getItemCount() { return headers.size() + inner.getItemCount(); }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? HEADER + position : inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER && viewType < HEADER + headers.size()) return new ViewHolder(headers.get(viewType - HEADER));
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) return;
        final int row = position - headers.size();
        inner.onBindViewHolder(holder, row);
        if (clickListener != null) holder.itemView.setOnClickListener(v -> clickListener.onItemClick(v, row));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) { super(itemView); }
    }
}
