/*
 * Binds string options into tv_sex text views and marks as selected the one equal to the stored
 * selection. setSelected2 only stores the value, so rows show a change once they are rebound.
 * Every entry must be a String, or the casts in bindView throw.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.adapter.base.ViewHolder;

import java.util.List;

public class SingleChoiceAdapter extends BaseViewHolderAdapter {
    private String selected="";

    public SingleChoiceAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindView(ViewHolder holder, Object obj, int position) {
        // equals is called on the stored selection, so a null option is simply unselected rather
        // than throwing. Both branches reset state on recycled views.
        if (selected.equals((String) obj)){
            holder.findView(R.id.tv_sex).setSelected(true);
        }else {
            holder.findView(R.id.tv_sex).setSelected(false);
        }

        holder.setText2(R.id.tv_sex,(String)obj);
    }

    public String getSelected() {
        return selected;
    }


    public void setSelected2(String selected) {
        this.selected = selected;
    }
}
