// Stand-in for BRVAH (not served by the registry): a BaseQuickAdapter whose SectionEntity headers use their own layout and are bound through convertHead().
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Gives entries whose isHeader is set the header layout and convertHead(), and all other entries
 * the row layout and convert().
 */
public abstract class BaseSectionQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private static final int SECTION_HEADER = 1092;
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, SectionEntity item);

    @Override
    public int getItemViewType(int position) {
        return ((SectionEntity) mData.get(position)).isHeader ? SECTION_HEADER : 0;
    }

    @Override
    protected int getLayoutId(int viewType) { return viewType == SECTION_HEADER ? mSectionHeadResId : mLayoutResId; }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == SECTION_HEADER) convertHead(holder, (SectionEntity) mData.get(position));
        else convert(holder, mData.get(position));
    }
}
