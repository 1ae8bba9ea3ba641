package com.RallaLor.jywl.ui.house

import android.view.View
import android.widget.LinearLayout
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.TagItemVo
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

internal class SecondHouseTagListener(
    private val activity: SecondHouseActivity,
    private val layout: LinearLayout,
    private val list: ArrayList<*>
) : OnOptionsSelectListener {

    override fun onOptionsSelect(position: Int, viewType: Int, index: Int, v: View?) {
        when (layout.id) {
            R.id.ll_quyu -> {
                val city = list[position] as TagItemVo
                val id = city.id!!
                activity.setCityId(id)
                activity.setTypeId("")
            }
            R.id.ll_price -> {
                val room = list[position] as TagItemVo
                val id = room.id!!
                activity.setRoomName(id)
                if (activity.getRoomName().isNotEmpty()) {
                    activity.setTypeId("price")
                } else {
                    activity.setTypeId("")
                }
            }
            R.id.ll_moreTag -> {
                val paymode = list[position] as TagItemVo
                val desc = paymode.name.toString()
                activity.setPriceDesc(desc)
                activity.setTypeId("")
            }
        }
        // Reload the list from the first page with the new filter
        activity.setPage(1)
        ApiRequests.fetchHouseList(
            activity,
            "",
            activity.getCityId(),
            activity.getField(),
            activity.getModeId(),
            activity.getRoomId(),
            "",
            activity.getPage().toString(),
            activity.getTypeId(),
            activity.getRoomName(),
            "",
            activity.getPriceDesc()
        )
    }
}
