/*
 * Opens the advert details screen when a row with id ll_item is tapped, passing the id of the item
 * at that position in the recruitment activity's adapter.
 */
package com.RallaLor.jywl.ui.job

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.obj.AdvertisesVo
import com.RallaLor.jywl.ui.advertises.AdvertisesDetailsActivity

/**
 *
 * 作业广告点击事件监听器*
 */
internal class AdvertItemClickListener (private val activity: JobRecruitmentActivity) : OnItemClickListener {


    override fun onItemClick(view: View, position: Int) {

        if (view.id == R.id.ll_item) {
            // The item is cast to AdvertisesVo, so the adapter must hold that type at clickable
            // rows.
            activity.gotoActivityWithData(AdvertisesDetailsActivity::class.java, ((JobRecruitmentActivity.getAdapter(activity)?.items!![position] as AdvertisesVo).id
            ))
        }
    }
}
