/*
 * Opens the goods detail screen for a tapped goods row and passes that item's id. Clicks on any
 * view other than the ll_item container are ignored.
 */
package com.RallaLor.jywl.ui.home;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.obj.GoodVo;
import com.RallaLor.jywl.ui.mine.GoodDetailsActivity;

class GoodClickListener implements OnItemClickListener {
    final ScoreMallFragment fragment;

    GoodClickListener(ScoreMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, final int position) {
        if (v.getId() == R.id.ll_item) {
            // position is used directly as an index into goodsAdapter's items.
            fragment.navigateTo(GoodDetailsActivity.class, ((GoodVo) fragment.goodsAdapter.getItems().get(position)).getId());
        }
    }
}
