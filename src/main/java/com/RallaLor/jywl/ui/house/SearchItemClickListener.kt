/*
 * Routes clicks in the search result list by the clicked view id, reading the HouseVo at the
 * clicked position from the activity's adapter.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.HouseVo

/**
 * 搜索列表点击事件监听
 */
class SearchItemClickListener(private val activity: SearchHouseActivity) : OnItemClickListener {
    override fun onItemClick(v: View?, position: Int) {
        when (v!!.id) {
            R.id.tv_call -> {
                // The call is reported to the server with the house id before the dialer gets the
                // contact phone.
                ApiRequests.callMobile(activity, (activity.adapter!!.items[position] as HouseVo).id!!, "")
                activity.callPhone((activity.adapter!!.items[position] as HouseVo).contact_phone)
            }
            R.id.ll_item -> activity.gotoActivityWithData(
                HouseDetailsActivity::class.java,
                (activity.adapter!!.items[position] as HouseVo).id
            )
        }
    }
}
