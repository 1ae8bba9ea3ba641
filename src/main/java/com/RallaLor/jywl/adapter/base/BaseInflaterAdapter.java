/*
 * Base for ListView adapters over a list of items. It supplies count, item and id lookups from
 * items, plus a LayoutInflater built from the context. Subclasses write getView and may pass
 * clicks to the listener set through setListener.
 */
package com.RallaLor.jywl.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.RallaLor.jywl.adapter.OnItemClickListener;

import java.util.List;

public abstract class BaseInflaterAdapter<T> extends BaseAdapter {
    protected Context context;
    protected OnItemClickListener listener;

    protected List<T> items;


    protected LayoutInflater inflater;

    public BaseInflaterAdapter(Context context, List<T> items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // items must be non-null, since the count is read directly from it.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position );
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
