/*
 * Applies the same click routing as the other house lists, but against adapter2's items. Row taps
 * open that item's details. Call taps either record and dial, or redirect to LoginActivity when no
 * user is set.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.ui.login.LoginActivity

class HousePropertySaleItemClickListener(private val activity: HousePropertyActivity) :
    OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.ll_item -> {
                activity.gotoActivityWithData(
                    HouseDetailsActivity::class.java,
                    activity.adapter2!!.items[position].id
                )
            }
            R.id.tv_call -> {
                // With a user present, the call is first reported through callMobile (item id and
                // empty string), and then callPhone is given the same item's contact_phone.
                if (activity.user != null) {
                    ApiRequests.callMobile(activity, activity.adapter2!!.items.get(position).id!!, "")
                    activity.callPhone(activity.adapter2!!.items.get(position).contact_phone)
                } else {
                    activity.gotoActivity(LoginActivity::class.java)
                }
            }
        }
    }
}
