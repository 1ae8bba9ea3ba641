/*
 * Pull-to-refresh callback for the home screen: requests the categories and the adverts again,
 * then reloads the stick list from its first page.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.net.ApiRequests;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

class HomeRefreshListener implements OnRefreshListener {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onRefresh() {
        ApiRequests.fetchIndexPage(this.fragment);
        ApiRequests.fetchAdvertDataFragment(this.fragment, "首页广告");
        // Resetting to 1 before the request makes the reply clear the adapter, not append to it.
        this.fragment.pageNum = 1;
        ApiRequests.fetchStickListFragment(this.fragment, this.fragment.pageNum + "");
    }
}
