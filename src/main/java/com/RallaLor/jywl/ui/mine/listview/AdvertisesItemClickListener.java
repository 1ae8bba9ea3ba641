/*
 * Routes clicks inside an advertises row by the clicked view's id: the row body opens a screen
 * chosen by the item's status, and the refresh control sends a refresh request for that item.
 */
package com.RallaLor.jywl.ui.mine.listview;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.ui.advertises.AdvertisesDetailsActivity;
import com.RallaLor.jywl.ui.advertises.AdvertisesPublishActivity;

class AdvertisesItemClickListener implements OnItemClickListener {
    final AdvertisesListView listView;

    AdvertisesItemClickListener(AdvertisesListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item:
                // Status 2 opens the publish screen and status 1 the details screen, both given
                // only the item id; an item with any other status makes the row click do nothing.
                if (listView.adapter.getItems().get(position).getStatus() == 2) {
                    listView.activity.gotoActivityWithData(AdvertisesPublishActivity.class, listView.adapter.getItems().get(position).getId());
                } else if (listView.adapter.getItems().get(position).getStatus() == 1) {
                    listView.activity.gotoActivityWithData(AdvertisesDetailsActivity.class, listView.adapter.getItems().get(position).getId());
                }
                break;
            case R.id.tv_refresh:
                // "3" is the same type value the advertises list passes to stickUserItem for its
                // pages.
                ApiRequests.saveRefresh(listView.activity, listView.adapter.getItems().get(position).getId(), "3");
                break;
            default:
                break;
        }
    }
}
