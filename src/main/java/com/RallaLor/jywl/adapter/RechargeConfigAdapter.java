/*
 * List adapter for recharge options. Each row shows a name, a line with the number of viewable
 * resumes and a price, and one row is marked selected. The selection is an index held here and
 * compared with each bound position, so after setSelectedPosition the list has to be redrawn for
 * the mark to move. Row taps go to DelegatingClickListener with the row's position.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.adapter.base.ViewHolder;
import com.RallaLor.jywl.obj.RechargeConfig;

import java.util.List;

public class RechargeConfigAdapter extends BaseViewHolderAdapter {

    /**
     * Starts at 0, so the first row is marked before any choice is made.
     */
    private Integer selectedPosition = 0;

    /**
     * 构造方法
     * @param context 上下文对象
     * @param objects 对象集合
     * @param layoutResId 布局文件的id
     */
    public RechargeConfigAdapter(Context context, List objects, int layoutResId) {
        super(context, objects, layoutResId);
    }


    @Override
    public void bindView(ViewHolder holder, Object obj, final int position) {
        //获取实体
        RechargeConfig cateVo = (RechargeConfig) obj;
        // equals boxes position and compares by value. A null selectedPosition would throw here.
        if(selectedPosition.equals(position)){
            holder.findView(R.id.ll_item).setSelected(true);
        }else{
            holder.findView(R.id.ll_item).setSelected(false);
        }
        holder.setText2(2131231815,cateVo.getName());
        // Reads 可查看5份简历 for a count of 5.
        holder.setText2(2131231822,"可查看"+cateVo.getNum()+"份简历");
        // A money value of 30 shows as ¥30元.
        holder.setText2(R.id.tv_price,"¥"+cateVo.getMoney()+"元");


        holder.findView(R.id.ll_item).setOnClickListener(new DelegatingClickListener(this,position));
    }



    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
