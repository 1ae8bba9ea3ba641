// Stand-in for BRVAH (not served by the registry): a RecyclerView adapter over a data list that inflates one layout per row and binds it through convert().
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds mData rows of one layout through convert() and sends row and child taps to listeners;
 * unlike BRVAH it has no header, footer, empty or load-more views, and always builds a plain
 * BaseViewHolder rather than creating K.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    OnItemChildClickListener childClickListener;
    private OnItemClickListener clickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    protected abstract void convert(K helper, T item);

    public List<T> getData() { return mData; }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) { clickListener = listener; }
    public void setOnItemChildClickListener(OnItemChildClickListener listener) { childClickListener = listener; }

    /** The layout of rows of this view type. */
    protected int getLayoutId(int viewType) { return mLayoutResId; }

    @Override
    public int getItemCount() { return mData.size(); }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(this, v, holder.getAdapterPosition());
        });
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) { convert(holder, mData.get(position)); }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
