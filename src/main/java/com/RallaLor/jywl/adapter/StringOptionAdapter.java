/*
 * Keeps a list of strings and a selected index for a BaseViewHolderAdapter list. bindView writes
 * nothing into rows, so row content comes only from the layout.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;

import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.adapter.base.ViewHolder;

import java.util.ArrayList;

/**
 * Desc普通字符串
 */
public class StringOptionAdapter extends BaseViewHolderAdapter {
    //列表数据
    private ArrayList<String> options;

    /**
     * Starts at 0. Only the getter and setter read or write it.
     */
    private Integer selected = 0;

    /**
     * 构造方法
     *
     * @param context     上下文对象
     * @param objects     对象集合
     * @param layoutResId 布局文件的id
     */
    public StringOptionAdapter(Context context, ArrayList<String> objects, int layoutResId) {
        super(context, objects, layoutResId);
        this.options = objects;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    @Override
    public void bindView(ViewHolder holder, Object obj, final int position) {

    }

    /**
     * Returns an empty array, so this adapter offers no autofill options.
     */
    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }
}
