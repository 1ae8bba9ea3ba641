/*
 * Handles the advertises adapter's item callbacks for the list view: a click records the row
 * position and opens a delete confirmation whose replies go to the list view's handler.
 */
package com.RallaLor.jywl.ui.mine.listview;

import com.RallaLor.jywl.adapter.AdvertisesAdapter;
import com.RallaLor.jywl.widget.HintDialog;

class AdvertisesDeleteListener implements AdvertisesAdapter.OnItemOperateListener {
    final AdvertisesListView listView;

    AdvertisesDeleteListener(AdvertisesListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(int position) {
        listView.selectedPosition = position;
        // The 1 passed here is the same value AdvertisesMessageCallback checks in msg.what before
        // sending the delete request.
        HintDialog.showTwoButtonHint(listView.activity, 1, listView.handler, "", "确定删除此条信息", "取消", "确定");
    }

    @Override
    public void onItemDelete(int position) {

    }
}
