/*
 * Adapter for a single-choice list of CateVo categories: each item_stickclassify row shows the
 * category name and is drawn selected when its position equals the stored selected position. Each
 * bind attaches a ClassifyClickListener that hands the view and position to the adapter's
 * clickListener. Changing the selection through setSelectedPosition takes effect only for rows
 * bound afterwards.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.CateVo;

public class StickClassifyAdapter extends BaseListAdapter<CateVo> {

    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first category is shown selected before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    public StickClassifyAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_stickclassify, parent, false);
        return new ClassifyViewHolder(contentView);
    }

    /**
     * Only stores the value; rows already on screen keep their old state until they are bound
     * again.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CateVo bean = items.get(position);
        ClassifyViewHolder viewHolder = (ClassifyViewHolder)holder;

        // Both branches set the state because holders are recycled: a holder that was selected for
        // another position must be cleared here.
        if ((position == selectedPosition)) {
            viewHolder.classifyText.setSelected(true);
        } else {
            viewHolder.classifyText.setSelected(false);
        }
        viewHolder.classifyText.setText(bean.getName());
        // A new listener per bind captures this position, so a recycled holder reports its current
        // row, not the one it showed before.
        viewHolder.classifyText.setOnClickListener(new ClassifyClickListener(this,position));
    }

    private View findChildById(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            if (child instanceof ViewGroup) {
                return findChildById((ViewGroup) child, id);
            }
        }
        return null;
    }

    private class ClassifyViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        private TextView classifyText;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            classifyText = (TextView) itemView.findViewById(R.id.tv_classifyitem);
        }
    }
}
