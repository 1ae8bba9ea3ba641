/*
 * Adapter for a list of String items that inflates item_myaddress rows for a RecyclerView and
 * keeps a selected position, which it only stores and hands back. Each row gets an
 * AddressViewHolder that looks up the item LinearLayout once when the row is created. The inflater
 * is made once in the constructor and reused for every row.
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

public class AddressAdapter extends BaseListAdapter<String> {

    private LayoutInflater inflater;
    /**
     * Starts at -1, which no adapter position takes, until setSelectedPosition is called; nothing
     * in this adapter reads it besides the getter.
     */
    private int selectedPosition = -1;

    /**
     * Builds the inflater once from the given context and stores the context in the field
     * inherited from BaseListAdapter, so onCreateViewHolder needs no lookup per row.
     */
    public AddressAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView, while RecyclerView itself adds the view.
        View contentView = inflater.inflate(R.layout.item_myaddress, parent, false);
        return new AddressViewHolder(contentView);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder viewHolder = (AddressViewHolder)holder;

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

    private class AddressViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        private TextView nameText;//姓名
        private TextView phoneText;//手机号
        private TextView addressText;//地址
        private TextView postcodeText;//邮政编码
        private TextView defaultText;//默认地址
        private TextView editText;//编辑
        private TextView deleteText;//删除
        private TextView tagText;//类型

        private ImageView checkImage;
        private LinearLayout headerLayout;
        private LinearLayout itemLayout;// Item布局

        private TextView statusText,extraText,extraText2,extraText3,extraText4;

        public AddressViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
