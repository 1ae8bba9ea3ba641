/*
 * Applies a choice from an options picker to one filter of NewHouseActivity, then reloads the
 * house list from page 1 with every current filter. The layout the picker was opened for decides
 * which filter changes. The chosen index selects the TagItemVo whose id is stored.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import android.widget.LinearLayout
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.TagItemVo
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * 选项选择器监听
 */
internal class TagSelectListener(private val activity: NewHouseActivity, private val layout: LinearLayout, private val tagList: ArrayList<TagItemVo>) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        // A layout id outside these four changes no filter but still reloads.
        when (layout.id) {
            R.id.ll_tab1 -> activity.setCityId(tagList[options1].id!!)
            R.id.ll_tab3 -> {
                activity.setModeId(tagList[options1].id!!)
                activity.setField("")
            }
            R.id.ll_hTagRoom -> {
                activity.setRoomId(tagList[options1].id!!)
                activity.setField("")
            }
            R.id.ll_tab2 -> {
                activity.setPriceDesc(tagList[options1].id!!)
                // An empty price id clears the sort field, and a non-empty one sorts by price.
                if (activity.getPriceDesc().isNotEmpty()) {
                    activity.setField("price")
                } else {
                    activity.setField("")
                }
            }
        }
        activity.setPage(1)
        ApiRequests.fetchHouseList(activity, "", activity.getCityId(), activity.getModeId(), activity.getRoomId(), activity.getRoomName(), "", activity.getPage().toString(), activity.getField(), activity.getPriceDesc(), "", activity.getTypeId())
    }
}
