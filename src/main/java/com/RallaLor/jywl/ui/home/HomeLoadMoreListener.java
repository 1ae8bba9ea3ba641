/*
 * Load-more callback for the home stick list: advances HomeFragment.pageNum, then requests that
 * page. The fragment steps pageNum back if the page comes back empty.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.net.ApiRequests;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class HomeLoadMoreListener implements OnLoadMoreListener {
    final HomeFragment fragment;

    HomeLoadMoreListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.pageNum = this.fragment.pageNum + 1;
        ApiRequests.fetchStickListFragment(this.fragment, this.fragment.pageNum + "");
    }
}
