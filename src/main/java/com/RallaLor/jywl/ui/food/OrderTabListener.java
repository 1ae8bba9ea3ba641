/*
 * Reloads the user's orders whenever callback a runs. It resets the activity's page to 1 and sets
 * orderStatus/payStatus by tab position: 0 gives -1/-1, 1 gives 0/0 and 2 gives 1/0. It then
 * requests page 1 with those values. Any other position keeps the previous pair but still
 * refetches.
 */
package com.RallaLor.jywl.ui.food;

import com.RallaLor.jywl.net.ApiRequests;
import com.google.android.material.tabs.TabLayout;

class OrderTabListener implements TabLayout.d_2 {
    final  MyOrderActivity activity;
    OrderTabListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        int currentPosition = activity.tabLayout.getSelectedTabPosition();
        activity.pageNumber = 1;
        switch (currentPosition) {
            case 0:
                activity.orderStatus = "-1";
                activity.payStatus = "-1";
                break;
            case 1:
                activity.orderStatus = "0";
                activity.payStatus = "0";
                break;
            case 2:
                activity.orderStatus = "1";
                activity.payStatus = "0";
                break;
            default:
                break;
        }
        ApiRequests.fetchUserOrders(activity, "" + activity.pageNumber, activity.orderStatus, activity.payStatus);
    }

    @Override
    public void b(TabLayout.Tab tab) {

    }

    @Override
    public void c(TabLayout.Tab tab) {

    }
}
