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
        when (layout.id) {
            R.id.ll_hTagType -> {
                activity.modeId = tagList[options1].id!!
                activity.field = ""
            }
            R.id.ll_hTagRoom -> {
                activity.roomId = tagList[options1].id!!
                activity.field = ""
            }
            R.id.ll_hTagPrice -> {
                activity.priceDesc = tagList[options1].id!!
                if (activity.priceDesc.isNotEmpty()) {
                    activity.field = "price"
                } else {
                    activity.field = ""
                }
            }
        }
        activity.page = 1
        ApiRequests.fetchHouseList(activity, "", activity.areaId, modeId = activity.modeId, roomId = activity.roomId, roomName = activity.roomName, searchVal = "", page = activity.page.toString(), sort = activity.field, priceDesc = activity.priceDesc, hasImg = "", typeId = activity.typeId)
    }
}
