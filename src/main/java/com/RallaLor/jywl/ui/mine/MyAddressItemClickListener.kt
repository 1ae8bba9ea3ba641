/*
 * Opens StickDetailsActivity when the R.id.ll_item view of an address row is clicked. The position
 * is not used, so every row opens the same screen.
 */
package com.RallaLor.jywl.ui.mine

import android.view.View

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.ui.stick.StickDetailsActivity

class MyAddressItemClickListener(private val activity: MyAddressActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // view!! throws if the adapter passes a null view.
        when (view!!.id) {
            R.id.ll_item -> activity.gotoActivity(StickDetailsActivity::class.java)
        }
    }
}
