/*
 * When a row inside the details screen is tapped, fetches that row's job detail through
 * ApiRequests rather than opening another screen.
 */
package com.RallaLor.jywl.ui.advertises

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.AdvertisesVo

class DetailsItemClickListener(
    private val activity: AdvertisesDetailsActivity
) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.ll_item -> {
                val listData = activity.adapter!!.getItems()[position] as AdvertisesVo
                // Here the row id must be non-null.
                ApiRequests.fetchJobDetail(activity, listData.id!!)
            }
        }
    }
}
