/*
 * Opens StickDetailsActivity with the tapped item's id when the row container is clicked. The
 * position indexes the adapter's current items, so it must fall within the rows already loaded.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.ui.stick.StickDetailsActivity;

class StickItemListener implements OnItemClickListener {
    final StickListView listView;

    StickItemListener(StickListView listView) {
        this.listView = listView;
    }
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item:
                listView.activity.gotoActivityWithData(StickDetailsActivity.class, listView.adapter.getItems().get(position).getId());
                break;
        }

    }
}
