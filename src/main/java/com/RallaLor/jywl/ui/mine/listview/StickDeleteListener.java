/*
 * Handles the stick adapter's row actions. The primary action records the position and opens the
 * delete confirmation tied to the list view's handler, and the secondary action does nothing.
 */
package com.RallaLor.jywl.ui.mine.listview;

import com.RallaLor.jywl.adapter.StickPostAdapter;
import com.RallaLor.jywl.widget.HintDialog;

class StickDeleteListener implements StickPostAdapter.StickActionListener {
    final StickListView listView;

    StickDeleteListener(StickListView listView) {
        this.listView = listView;
    }

    @Override
    public void onPrimaryAction(int position) {
        listView.selectedPosition = position;
        HintDialog.showTwoButtonHint(listView.activity, 1, listView.handler, "", "确定删除此条信息", "取消", "确定");
    }

    @Override
    public void onSecondaryAction(int position) {

    }
}
