/*
 * Opens the details screen for a tapped search-result row, passing that row's id as launch data.
 */
package com.RallaLor.jywl.ui.advertises

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.obj.AdvertisesVo

class SearchItemClickListener(
    private val activity: SearchAdvertisesActivity
) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.ll_item -> {
                // The position indexes the adapter's current items, each expected to be an
                // AdvertisesVo.
                val listData = activity.adapter!!.getItems()[position] as AdvertisesVo
                activity.gotoActivityWithData(AdvertisesDetailsActivity::class.java, listData.id)
            }
        }
    }
}
