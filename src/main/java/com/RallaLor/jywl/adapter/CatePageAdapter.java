/*
 * Shows one fixed-size page of a shared category list. Every position the base adapter passes in
 * is shifted by pageIndex * pageSize before the list is read. getCount, getItem, getItemId and
 * bindView all use that same offset, so several instances over one list can each show a different
 * slice. Clicks go through CateItemClickListener, which reports the page-relative position, not
 * the list index.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.adapter.base.ViewHolder;
import com.RallaLor.jywl.obj.CateVo;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import java.util.ArrayList;

public class CatePageAdapter extends BaseViewHolderAdapter {

    //列表数据
    private ArrayList<CateVo> cates;
    //上下文对象
    private LayoutInflater inflater2;
    private Context context2;
    //当前页码
    private int pageIndex;
    //每一页对象容量
    private int pageSize;

    /**
     * 构造方法
     *
     * @param context     上下文对象
     * @param arr         对象集合
     * @param layoutResId 布局文件的id
     */
    public CatePageAdapter(Context context, ArrayList<CateVo> arr, int layoutResId, int pageIndex, int pageSize) {
        super(context, arr, layoutResId);
        this.context2 = context;
        this.cates = arr;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.inflater2 = LayoutInflater.from(context);
    }

    /**
     * 获取页的容量
     */
    @Override
    public int getCount() {
        // The last page may be short. With 10 items, pageSize 8 and pageIndex 1, 10 <= 16, so the
        // count is 10 - 8 = 2. Earlier pages report the full pageSize.
        if (cates.size() <= (this.pageIndex + 1) * this.pageSize) {
            return cates.size() - this.pageIndex * this.pageSize;
        }
        return this.pageSize;
    }

    /**
     * 获取当前对象
     */
    @Override
    public Object getItem(int position) {
        // Same offset as in getCount: on page 1 of size 8, position 0 reads list index 8.
        return cates.get(position + this.pageIndex * this.pageSize);
    }

    /**
     * 获取当前ID
     */
    @Override
    public long getItemId(int position) {
        return position + this.pageIndex * this.pageSize;
    }

    @Override
    public void bindView(ViewHolder holder, Object obj, final int position) {
        // Uses the same offset as getItem. The entry is read again from cates instead of using
        // obj.
        int pos = this.pageIndex * this.pageSize + position;
        //获取对象实体
        CateVo cateVo = cates.get(pos);
        //设置标签名称
        if(cateVo.getName().equals("积分商场")){
            holder.setText2(R.id.proName, "积分兑换");
        }else{
            holder.setText2(R.id.proName, cateVo.getName());
        }

        ImageView img = (ImageView) holder.findView(R.id.imgUrl);
        //设置图标
        GlideImageLoader2.loadImage(context,img, cateVo.getImg(),R.mipmap.def_icon);

        // The listener gets the page-relative position, so a caller must add pageIndex * pageSize
        // itself to find the CateVo.
        holder.findView(R.id.ll_item).setOnClickListener(new CateItemClickListener(this,position));
    }
}
