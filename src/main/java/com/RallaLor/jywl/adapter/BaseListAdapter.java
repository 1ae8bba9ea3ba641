/*
 * Keeps a list of items for a RecyclerView and tells the view which rows changed when items are
 * appended, replaced or cleared. Subclasses supply the row views and binding and read the shared
 * item list, context and listener fields. Click forwarders in this package read clickListener
 * directly to report taps.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseListAdapter<T> extends RecyclerView.Adapter {

    protected ArrayList<T> items = new ArrayList<>();
    protected Context context;
    public OnItemClickListener clickListener;
    protected OnItemLongClickListener longClickListener;
    protected int viewType;
    protected OnItemActionListener menuListener;

    /**
     * The old size is read before appending so the insert notice starts at the first new row. For
     * example, 3 items plus 2 new ones gives notifyItemRangeInserted(3, 2). An empty collection
     * makes addAll return false, so no notice is sent.
     */
    public void addItems(Collection<T> newItems) {
        final int size = items.size();

        if (items.addAll(newItems)) {
            notifyItemRangeInserted(size, newItems.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it reach the adapter without any
     * notification.
     */
    public List<T> getItems() {
        return items;
    }

    public void replaceItems(Collection<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMenuListener(OnItemActionListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
