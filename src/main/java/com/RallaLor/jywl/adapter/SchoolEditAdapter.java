/*
 * Shows a list of school-name strings, each in an editable item_editschool row. Every bind
 * attaches a fresh SchoolTextWatcher that carries this adapter and the row's position, and first
 * detaches the watcher left from the holder's last bind. selectedPosition is stored for callers
 * but not read while binding.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;

/**
 * 学校编辑 适配器
 */
public class SchoolEditAdapter extends BaseListAdapter<String> {

    //当前选中位置
    private int selectedPosition = -1;
    /**
     * Created once in the constructor and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    public SchoolEditAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    //递归找到目标的 view
    private View findChildById(ViewGroup root, int viewId) {
        // Returns the first direct match; the first non-matching ViewGroup child ends the scan
        // with the result of searching inside it.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v.getId() == viewId) {
                return v;
            } else if (v instanceof ViewGroup) {
                return findChildById((ViewGroup) v, viewId);
            }
        }
        return null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchoolEditViewHolder(inflater.inflate(R.layout.item_editschool, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String vo = items.get(position);
        SchoolEditViewHolder vieHolder = (SchoolEditViewHolder) holder;

        // A recycled EditText still carries the watcher from its last row. Without removing it,
        // edits would also reach that earlier position.
        if (vieHolder.textWatcher != null) {
            vieHolder.schoolEdit.removeTextChangedListener(vieHolder.textWatcher);
        }
        // A new watcher per bind captures the current position; reusing the old one would keep the
        // old position.
        vieHolder.textWatcher = new SchoolTextWatcher(this, position);
        vieHolder.schoolEdit.addTextChangedListener(vieHolder.textWatcher);
        // The watcher is attached before setText, so it is also notified of the text set here.
        vieHolder.schoolEdit.setText(vo);

    }


    private class SchoolEditViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        //整个item
        private LinearLayout layoutItem;
        //文本标题
        private EditText schoolEdit;
        /**
         * Holds the watcher now attached to schoolEdit, so the next bind can detach exactly that
         * one; it is null until the first bind.
         */
        private TextWatcher textWatcher;


        public SchoolEditViewHolder(View itemView) {
            super(itemView);
            layoutItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            schoolEdit = (EditText) itemView.findViewById(R.id.et_school);
        }

    }


}
