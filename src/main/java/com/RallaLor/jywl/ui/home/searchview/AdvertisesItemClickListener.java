/*
 * Opens the next screen for a tapped advertisement row of an AdvertisesListView, choosing the
 * screen from the item's status and passing the item's id.
 */
package com.RallaLor.jywl.ui.home.searchview;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.ui.advertises.AdvertisesDetailsActivity;
import com.RallaLor.jywl.ui.advertises.AdvertisesPublishActivity;

class AdvertisesItemClickListener implements OnItemClickListener {
    final AdvertisesListView listView;

    AdvertisesItemClickListener(AdvertisesListView o) {
        listView = o;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on a view with id R.id.ll_item are handled; any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_item:{

                // Status 2 opens AdvertisesPublishActivity and status 1 opens
                // AdvertisesDetailsActivity; any other status does nothing. position indexes
                // adapter.getItems() directly, so it must lie inside that list.
                if(listView.adapter.getItems().get(position).getStatus()==2){
                    listView.activity.gotoActivityWithData(AdvertisesPublishActivity.class,listView.adapter.getItems().get(position).getId());
                }else if(listView.adapter.getItems().get(position).getStatus()==1)
                listView.activity.gotoActivityWithData(AdvertisesDetailsActivity.class,listView.adapter.getItems().get(position).getId());
                break;
            }
        }
    }



}
