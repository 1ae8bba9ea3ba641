/*
 * Opens a stick post's detail screen when the item row is tapped. It takes the post id from
 * HomeFragment.stickAdapter by the tapped index.
 */
package com.RallaLor.jywl.ui.home;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.obj.StickVo;
import com.RallaLor.jywl.ui.stick.StickDetailsActivity;

class StickItemClickListener implements OnItemClickListener {
    final HomeFragment fragment;

    StickItemClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        // Reacts only to clicks on the row view ll_item; taps on other views in the row are
        // ignored.
        if (view.getId() == R.id.ll_item) {
            this.fragment.navigateTo(StickDetailsActivity.class, ((StickVo) this.fragment.stickAdapter.getItems().get(i)).getId());
        }
    }
}
