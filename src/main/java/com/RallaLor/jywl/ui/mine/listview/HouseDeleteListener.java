/*
 * Handles the swipe menu of a house row. Delete records the position, opens a confirmation routed
 * to the list view's handler, and also sends saveCollectWithType for that item with type "2" at
 * once. Cancel does nothing.
 */
package com.RallaLor.jywl.ui.mine.listview;

import com.RallaLor.jywl.adapter.HouseAdapter;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.widget.HintDialog;

class HouseDeleteListener implements HouseAdapter.OnSwipeMenuListener {
    final HouseListView listView;

    HouseDeleteListener(HouseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onDeleteClick(int position) {

        listView.selectedPosition = position;
        HintDialog.showTwoButtonHint(listView.activity, 1, listView.handler, "", "确定删除此条信息", "取消", "确定");

        ApiRequests.saveCollectWithType(listView.activity, listView.adapter.getItems().get(position).getId(),"2");

    }

    @Override
    public void onCancelClick(int position) {
    }
}
