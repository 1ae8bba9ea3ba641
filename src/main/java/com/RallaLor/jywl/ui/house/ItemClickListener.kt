/*
 * Handles taps in SecondHouseActivity's house list. Tapping the row opens HouseDetailsActivity
 * with the house id. Tapping the call button records the call and asks to dial, but only for a
 * signed-in user.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.HouseVo
import com.RallaLor.jywl.ui.login.LoginActivity

class ItemClickListener internal constructor(private val activity: SecondHouseActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.ll_item ->
                activity.gotoActivityWithData(HouseDetailsActivity::class.java, (activity.adapter!!.items[position] as HouseVo).id)
            R.id.tv_call -> {
                if (activity.user != null) {
                    // position is used directly as an index into the activity adapter's items.
                    // callMobile is sent before the permission request for the contact phone.
                    ApiRequests.callMobile(activity, activity.adapter!!.items[position].id!!, "")
                    activity.requestCallPermission((activity.adapter!!.items[position] as HouseVo).contact_phone)
                } else {
                    //登录
                    activity.gotoActivity(LoginActivity::class.java)
                }
            }
        }
    }

}
