/*
 * Receives row clicks from the adverts adapter and dispatches on the id of the clicked view, with
 * the ll_item row container as the only case listed.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;

class AdvertisesItemListener implements OnItemClickListener {
    final AdvertisesListView listView;

    AdvertisesItemListener(AdvertisesListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item:
                break;
        }
    }
}
