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
                    activity.houseAdapter!!.dataList[position].id
                )
            R.id.tv_call -> {
                if (activity.currentUser != null) {
                    ApiRequests.callMobile(
                        activity,
                        activity.houseAdapter!!.dataList[position].id!!,
                        ""
                    )
                    activity.requestCallPermission(activity.houseAdapter!!.dataList[position].contact_phone)
                } else {
                    activity.openActivityClass(LoginActivity::class.java)
                }
            }
        }
    }
}
