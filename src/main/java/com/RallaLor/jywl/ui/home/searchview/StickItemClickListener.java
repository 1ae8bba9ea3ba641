/*
 * Opens a follow-up screen for a tapped post row of a StickListView, choosing it from the item's
 * status and platform.
 */
package com.RallaLor.jywl.ui.home.searchview;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.ui.stick.StickDetailsActivity;
import com.RallaLor.jywl.ui.stick.StickReleaseActivity;

import java.util.HashMap;

class StickItemClickListener implements OnItemClickListener {
    final StickListView listView;

    StickItemClickListener(StickListView o) {
        listView = o;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only views with id R.id.ll_item are handled; other ids are ignored.
        switch (view.getId()) {
            case R.id.ll_item: {
                // Status 2 opens StickReleaseActivity with "isContact" set to "0" and the item's
                // id, unless the platform is "web"; status 1 opens StickDetailsActivity with the
                // id. Other cases do nothing, and status-2 items need a non-null platform for the
                // equals call.
                if (listView.adapter.getItems().get(position).getStatus() == 2&&!listView.adapter.getItems().get(position).getPlatform().equals("web")) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("isContact","0");
                    hashMap.put("",listView.adapter.getItems().get(position).getId());

                    listView.activity.gotoActivityWithData(StickReleaseActivity.class, hashMap);
                } else if (listView.adapter.getItems().get(position).getStatus() == 1) {
                    listView.activity.gotoActivityWithData(StickDetailsActivity.class, listView.adapter.getItems().get(position).getId());
                }
                break;
            }
        }
    }


}
