/*
 * Routes taps inside a house row by view id. The row container opens HouseDetailsActivity with the
 * item's id. The call button shows a toast when the contact phone is empty; otherwise it calls
 * ApiRequests.callMobile with the item id and then asks the activity for call permission with that
 * phone number. Each lookup reads the adapter's current item at position through the static
 * HouseListView.activity.
 */
package com.RallaLor.jywl.ui.mine.concernlistview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.ui.house.HouseDetailsActivity;

class HouseItemListener implements OnItemClickListener {
    final HouseListView listView;

    HouseItemListener(HouseListView listView) {
        this.listView = listView;
    }
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item:
                HouseListView.activity.gotoActivityWithData(HouseDetailsActivity.class, listView.adapter.getItems().get(position).getId());
                break;
            case R.id.tv_call:
                if (TextUtils.isEmpty(listView.adapter.getItems().get(position).getContact_phone())) {
                    HouseListView.activity.showToast("");
                } else {
                    ApiRequests.callMobile((Activity) HouseListView.activity, listView.adapter.getItems().get(position).getId(), "");
                    HouseListView.activity.requestCallPermission(listView.adapter.getItems().get(position).getContact_phone());
                }
                break;
        }

    }
}
