/*
 * Pull-to-refresh callback for ScoreMallFragment: sets the goods-list pageIndex back to 1 and
 * requests that first page again.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.net.ApiRequests;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

class ListRefreshListener implements OnRefreshListener {
    final ScoreMallFragment listFragment;

    ListRefreshListener(ScoreMallFragment scoreMallFragment) {
        this.listFragment = scoreMallFragment;
    }

    @Override
    public void onRefresh() {
        this.listFragment.pageIndex = Integer.valueOf(1);
        ApiRequests.fetchGoodsList(this.listFragment, this.listFragment.pageIndex.toString());
    }
}
