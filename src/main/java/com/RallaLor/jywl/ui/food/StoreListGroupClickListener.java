/*
 * Marks a tapped left category tab as selected and jumps the right dish list to that category's
 * header.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

import com.RallaLor.jywl.R;

// 餐厅列表分类栏点击
class StoreListGroupClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final StoreListActivity activity;

    StoreListGroupClickListener(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.layout_group) {
            this.activity.leftAdapter.selectTab(position);
            // headerPositions must be indexed like the tabs. With [0, 5, 12], tapping tab 1 puts
            // row 5 at the top.
            this.activity.rightLayoutManager.scrollToPositionWithOffset((Integer) this.activity.headerPositions.get(position), 0);
        }

    }
}
