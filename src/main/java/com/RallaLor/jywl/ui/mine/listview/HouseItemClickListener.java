/*
 * Routes clicks inside a house row by the clicked view's id: the row body opens a screen chosen by
 * the item's status, and the refresh control sends a refresh request with type "2".
 */
package com.RallaLor.jywl.ui.mine.listview;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.ui.house.HouseDetailsActivity;
import com.RallaLor.jywl.ui.house.HousePublishActivity;

import java.util.HashMap;

class HouseItemClickListener implements OnItemClickListener {
    final HouseListView listView;

    HouseItemClickListener(HouseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item:
                // Status 2 opens the publish screen with a map holding the item's id under "id"
                // and its type under "flag". Status 1 opens details with the id alone, and any
                // other status does nothing.
                if (listView.adapter.getItems().get(position).getStatus() == 2) {
                    // This is a raw HashMap, so the id and the type go in without type checks, and
                    // the receiving screen must read them by these two keys.
                    HashMap map = new HashMap<>();
                    map.put("id", listView.adapter.getItems().get(position).getId());
                    map.put("flag", listView.adapter.getItems().get(position).getType());
                    listView.activity.gotoActivityWithData(HousePublishActivity.class, map);
                } else if (listView.adapter.getItems().get(position).getStatus() == 1) {
                    listView.activity.gotoActivityWithData(HouseDetailsActivity.class, listView.adapter.getItems().get(position).getId());
                }
                break;
            case R.id.tv_refresh:
                ApiRequests.saveRefresh(listView.activity, listView.adapter.getItems().get(position).getId(), "2");
                break;
            default:
                break;
        }
    }
}
