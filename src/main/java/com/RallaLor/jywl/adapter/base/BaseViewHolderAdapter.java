/*
 * Base for ListView adapters that fill rows through ViewHolder. getView asks ViewHolder.get for a
 * holder, which inflates layoutId when convertView is null and otherwise reuses the holder stored
 * in that view's tag. It then calls the subclass's bindView with the item at that position and
 * returns the holder's root view.
 */
package com.RallaLor.jywl.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.RallaLor.jywl.adapter.OnItemClickListener;

import java.util.List;

/**
 * 带ViewHolder的BaseAdapter
 */
public abstract class BaseViewHolderAdapter<T> extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> items;
	protected int layoutId;
	/**
	 * Public so that click listener classes in another package, such as ItemClickListener3, can
	 * read it when a click happens.
	 */
	public OnItemClickListener listener;
	public BaseViewHolderAdapter(Context context, List<T> items, int layoutId) {
		super();
		this.context = context;
		this.items = items;
		this.layoutId=layoutId;
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public abstract void bindView(final ViewHolder viewHolder,T obj,int position);

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it changes whenever items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 加载布局为一个视图
		ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, layoutId,position);
		bindView(viewHolder, items.get(position),position);
		return viewHolder.getRootView();
	}
}
