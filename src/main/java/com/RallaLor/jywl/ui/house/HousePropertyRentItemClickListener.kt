/*
 * Applies the same click routing as the main list, but reads items from adapter1. The row opens
 * HouseDetailsActivity with the item id. The call button needs a non-null user, and otherwise
 * opens LoginActivity.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.ui.login.LoginActivity

class HousePropertyRentItemClickListener(
    private val activity: HousePropertyActivity
) :
    OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.ll_item -> {
                activity.gotoActivityWithData(
                    HouseDetailsActivity::class.java,
                    activity.adapter1!!.items[position].id
                )
            }
            R.id.tv_call -> {
                // For a signed-in user, ApiRequests.callMobile is issued with the item id and an
                // empty string first, and then activity.callPhone dials that item's contact_phone.
                if (activity.user != null) {
                    ApiRequests.callMobile(activity, activity.adapter1!!.items[position].id!!, "")
                    activity.callPhone(activity.adapter1!!.items[position].contact_phone)
                } else {
                    activity.gotoActivity(LoginActivity::class.java)
                }
            }
        }
    }
}
