/*
 * Opens a follow-up screen for a tapped house row of a HouseListView, picking the screen from the
 * item's status.
 */
package com.RallaLor.jywl.ui.home.searchview;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.ui.house.HouseDetailsActivity;
import com.RallaLor.jywl.ui.house.HousePublishActivity;

import java.util.HashMap;

class HouseItemClickListener implements OnItemClickListener {
    final HouseListView listView;

    HouseItemClickListener(HouseListView o) {
        listView = o;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only views with id R.id.ll_item are handled; other ids fall through untouched.
        switch (view.getId()) {
            case R.id.ll_item:{

                // Status 2 opens HousePublishActivity with a map holding the item's id and its
                // type under "flag"; status 1 opens HouseDetailsActivity with the id alone; any
                // other status does nothing.
                if(listView.adapter.getItems().get(position).getStatus()==2){
                    HashMap hashMap = new HashMap();
                    hashMap.put("",listView.adapter.getItems().get(position).getId());
                    hashMap.put("flag",listView.adapter.getItems().get(position).getType());
                    listView.activity.gotoActivityWithData(HousePublishActivity.class,hashMap);
                }else if(listView.adapter.getItems().get(position).getStatus()==1) {
                    listView.activity.gotoActivityWithData(HouseDetailsActivity.class, listView.adapter.getItems().get(position).getId());
                }
                break;
            }
        }
    }


}
