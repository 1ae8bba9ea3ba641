/*
 * Routes clicks inside a stick row by the clicked view's id: the row body opens a screen chosen by
 * the item's status and platform, and the refresh control sends a refresh request with type "1".
 */
package com.RallaLor.jywl.ui.mine.listview;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.ui.stick.StickDetailsActivity;
import com.RallaLor.jywl.ui.stick.StickReleaseActivity;

import java.util.HashMap;

class StickItemClickListener implements OnItemClickListener {
    final StickListView listView;

    StickItemClickListener(StickListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item:
                // getPlatform is read only when the status is 2, and must then be non-null or
                // equals throws. A status-2 item whose platform is "web" fails the status-1 check
                // as well, so nothing opens.
                if (listView.adapter.getItems().get(position).getStatus() == 2 && !listView.adapter.getItems().get(position).getPlatform().equals("web")) {
                    // The release screen receives "isContact" set to "0" together with the item
                    // id, in a raw map.
                    HashMap map = new HashMap<>();
                    map.put("isContact","0");
                    map.put("id",listView.adapter.getItems().get(position).getId());
                    listView.activity.gotoActivityWithData(StickReleaseActivity.class, map);
                } else if (listView.adapter.getItems().get(position).getStatus() == 1) {
                    // Status 1 opens the details screen with only the item id.
                    listView.activity.gotoActivityWithData(StickDetailsActivity.class, listView.adapter.getItems().get(position).getId());
                }
                break;
            case R.id.tv_refresh:
                ApiRequests.saveRefresh(listView.activity, listView.adapter.getItems().get(position).getId(), "1");
                break;
            default:
                break;
        }
    }
}
