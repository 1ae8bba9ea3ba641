/*
 * Shows plain strings in item_text rows, each string set as the text of one TextView. No listeners
 * are attached, and selectedPosition is only stored and returned for callers.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;

/**
 * 文本 适配器
 */
public class TextAdapter extends BaseListAdapter<String> {

    //当前选中位置
    private int selectedPosition = -1;
    /**
     * Created once in the constructor and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    /**
     * The context is stored in the inherited field as well as used for the inflater.
     */
    public TextAdapter(Context context) {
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
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new TextViewHolder(inflater.inflate(R.layout.item_text, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry is passed straight to setText.
        String text = items.get(position);
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        textViewHolder.textView.setText(text);
    }


    private class TextViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        //整个item
        private LinearLayout layoutItem;
        //图片
        private ImageView placeholderImage;
        //文本标题
        private TextView textView;
        private TextView placeholderText;
        private TextView placeholderText2;


        /**
         * Only the row layout and the text view are looked up; binding uses the text view alone.
         */
        public TextViewHolder(View itemView) {
            super(itemView);

            layoutItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            textView = (TextView) itemView.findViewById(R.id.tv_text);

        }

    }


}
