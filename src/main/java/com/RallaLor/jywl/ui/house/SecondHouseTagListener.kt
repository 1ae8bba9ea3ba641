/*
 * Handles a choice in one of the filter pickers on SecondHouseActivity. The id of the tab layout
 * it was built for decides which filter field is set from the chosen entry. The listener then
 * resets the activity to page 1 and requests the house list again with all current filters.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import android.widget.LinearLayout
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.TagItemVo
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * list is star-projected and each entry is cast to TagItemVo on use, so an entry of another type
 * throws ClassCastException.
 */
internal class SecondHouseTagListener(
    private val activity: SecondHouseActivity,
    private val layout: LinearLayout,
    private val list: ArrayList<*>
) : OnOptionsSelectListener {

    override fun onOptionsSelect(position: Int, viewType: Int, index: Int, v: View?) {
        when (layout.id) {
            R.id.ll_tab1 -> {
                val city = list[position] as TagItemVo
                // A TagItemVo without an id throws here, before any field is changed or a request
                // is sent.
                val id = city.id!!
                activity.cityId = id
                activity.typeId = ""
            }
            R.id.ll_tab2 -> {
                val room = list[position] as TagItemVo
                val id = room.id!!
                activity.roomName = id
                // typeId becomes "price" only when the chosen room entry has a non-empty id, and
                // otherwise it is cleared.
                if (activity.roomName.isNotEmpty()) {
                    activity.typeId = "price"
                } else {
                    activity.typeId = ""
                }
            }
            R.id.ll_tab3 -> {
                val paymode = list[position] as TagItemVo
                // This tab stores the entry's name text, not its id.
                val desc = paymode.name.toString()
                activity.priceDesc = desc
                activity.typeId = ""
            }
        }
        // Reload the list from the first page with the new filter
        activity.page = 1
        // Runs even when the layout id matches no tab, and then reloads with the filters left
        // unchanged.
        ApiRequests.fetchHouseList(
            activity,
            "",
            activity.cityId,
            activity.field,
            activity.modeId,
            activity.roomId,
            "",
            activity.page.toString(),
            activity.typeId,
            activity.roomName,
            "",
            activity.priceDesc
        )
    }
}
