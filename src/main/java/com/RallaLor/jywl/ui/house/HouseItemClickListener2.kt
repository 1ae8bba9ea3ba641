/*
 * Routes taps on house list rows from NewHouseActivity: the row opens that house's details, and
 * the call button, when a user is set, reports the call through ApiRequests and then asks the
 * activity for call permission for the listing's phone, otherwise opening login.
 */
package com.RallaLor.jywl.ui.house

import android.app.Activity
import android.view.View

import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.HouseVo
import com.RallaLor.jywl.ui.login.LoginActivity

class HouseItemClickListener2(private val activity: NewHouseActivity) : OnItemClickListener {
    override fun onItemClick(v: View?, position: Int) {
        when (v!!.id) {
            R.id.ll_item -> {
                val houseVo = activity.getHouseAdapter().items[position] as HouseVo
                activity.gotoActivityWithData(HouseDetailsActivity::class.java, houseVo.id)
            }
            R.id.tv_call -> if (activity.user != null) {
                val houseVo: HouseVo = activity.getHouseAdapter().items[position] as HouseVo
                // An item with a null id throws here, before the call is reported or permission is
                // requested.
                val houseId: String = houseVo.id!!
                ApiRequests.callMobile(activity as Activity, houseId, "")

                activity.requestCallPermission(houseVo.contact_phone)
            } else {
                activity.startPage(LoginActivity::class.java)
            }
        }
    }

}
