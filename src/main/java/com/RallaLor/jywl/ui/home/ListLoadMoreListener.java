/*
 * Load-more callback for ScoreMallFragment's goods list: advances its boxed pageIndex and requests
 * that page as a string.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.net.ApiRequests;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class ListLoadMoreListener implements OnLoadMoreListener {
    final ScoreMallFragment listFragment;

    ListLoadMoreListener(ScoreMallFragment scoreMallFragment) {
        this.listFragment = scoreMallFragment;
    }

    @Override
    public void onLoadMore() {
        // pageIndex must be non-null here, because it is unboxed before the increment; a null
        // value would throw.
        this.listFragment.pageIndex = Integer.valueOf(this.listFragment.pageIndex.intValue() + 1);
        ApiRequests.fetchGoodsList(this.listFragment, this.listFragment.pageIndex.toString());
    }
}
