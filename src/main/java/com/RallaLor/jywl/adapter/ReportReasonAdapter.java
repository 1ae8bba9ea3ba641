/*
 * List adapter for report reasons given as plain strings, marking the chosen row by setting its
 * iv_select view selected. The chosen index is held here and compared with each bound position, so
 * after setSelectedPosition the list must be redrawn for the mark to move. Taps go to
 * ReportItemClickListener with the row position.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.adapter.base.ViewHolder;
import com.RallaLor.jywl.log.AppLog;

import java.util.ArrayList;

public class ReportReasonAdapter extends BaseViewHolderAdapter {

    /**
     * Starts at 0, so the first reason is marked before any choice. intValue would throw if it
     * were set to null.
     */
    private  Integer selectedPosition = 0;

    /**
     * 构造方法
     *
     * @param context     上下文对象
     * @param objects     对象集合
     * @param layoutResId 布局文件的id
     */
    public ReportReasonAdapter(Context context, ArrayList<String> objects, int layoutResId) {
        super(context, objects, layoutResId);
    }


    @Override
    public void bindView(ViewHolder holder, Object obj, final int position) {
        //获取对象实体
        String str = (String)obj;

        holder.setText2(R.id.tv_reportstr,str);
        AppLog.errorTagged("RESPDATA",selectedPosition+"");
        // Each bind sets the selected state both ways, so a recycled row drops any mark left from
        // its previous position.
        if(selectedPosition.intValue()==position){
            holder.findView(R.id.iv_select).setSelected(true);
        }else{
            holder.findView(R.id.iv_select).setSelected(false);
        }


        holder.findView(R.id.ll_item).setOnClickListener(new ReportItemClickListener(this,position));
    }

    public  Integer getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition( Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
