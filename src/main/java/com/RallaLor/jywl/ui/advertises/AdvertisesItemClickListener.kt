/*
 * Opens AdvertisesDetailsActivity when a row's ll_item view is clicked, passing the id of the
 * adapter item at that position. Clicks on any other view id are ignored.
 */
package com.RallaLor.jywl.ui.advertises

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener

class AdvertisesItemClickListener(private val activity: AdvertisesActivity) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {

        when (view!!.id) {

            R.id.ll_item -> {

                activity.gotoActivityWithData(AdvertisesDetailsActivity::class.java,
                        activity.adapter!!.items[position].id)

            }
        }
    }
}
