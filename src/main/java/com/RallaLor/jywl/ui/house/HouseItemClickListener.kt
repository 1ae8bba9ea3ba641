/*
 * Handles taps on a related-house row. The row itself opens another HouseDetailsActivity with that
 * house's id. The call button, for a logged-in user, sends a callMobile request for the house id
 * and then asks for call permission with the house's contact phone.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.ui.login.LoginActivity

class HouseItemClickListener(
    private val activity: HouseDetailsActivity
) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.ll_item ->
                activity.gotoActivityWithData(
                    HouseDetailsActivity::class.java,
                    activity.houseAdapter!!.items[position].id
                )
            R.id.tv_call -> {
                if (activity.user != null) {
                    // The request is issued before the permission prompt, so it goes out whether
                    // or not permission is later granted.
                    ApiRequests.callMobile(
                        activity,
                        activity.houseAdapter!!.items[position].id!!,
                        ""
                    )
                    activity.requestCallPermission(activity.houseAdapter!!.items[position].contact_phone)
                } else {
                    // Without a user, neither the request nor the permission prompt happens.
                    activity.gotoActivity(LoginActivity::class.java)
                }
            }
        }
    }
}
