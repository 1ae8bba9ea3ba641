/*
 * Opens the job advert detail screen with the tapped item's id, read from JobListFragment's
 * jobAdapter. Only clicks on the ll_item container act.
 */
package com.RallaLor.jywl.ui.home;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.obj.AdvertisesVo;
import com.RallaLor.jywl.ui.advertises.AdvertisesDetailsActivity;

class JobAdvertClickListener implements OnItemClickListener {
    final JobListFragment fragment;

    JobAdvertClickListener(JobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, final int position) {
        if (v.getId() == R.id.ll_item) {
            // position must index jobAdapter.getItems() directly.
            fragment.navigateTo(AdvertisesDetailsActivity.class, ((AdvertisesVo) fragment.jobAdapter.getItems().get(position)).getId());
        }
    }
}
