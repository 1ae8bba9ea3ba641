/*
 * Applies a picker choice to the house list filter. The id of the tab layout the picker belongs to
 * decides which activity field the chosen tag fills. Then the list is fetched again from page 1
 * with all current filter values. Every tab clears priceDesc except the second, which sets it to
 * "price" when the chosen id is non-empty. Only the first index i selects from tagList, and i1 and
 * i2 are not read.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import android.widget.LinearLayout
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.TagItemVo

internal class FilterTagClickListener(
    private val activity: TennancyActivity,
    private val layout: LinearLayout,
    private val tagList: ArrayList<TagItemVo>
) : com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    override fun onOptionsSelect(i: Int, i1: Int, i2: Int, view: View?) {
        when (layout.id) {
            R.id.ll_tab1 -> {
                tagList[i].let {
                    activity.cityId = it.id!!
                    activity.priceDesc = ""
                }
            }
            R.id.ll_tab2 -> {
                // A tag with an empty id leaves roomName empty, so priceDesc is cleared rather
                // than set to "price".
                tagList[i].let {
                    activity.roomName = it.id!!
                    if (activity.roomName.isNotEmpty()) {
                        activity.priceDesc = "price"
                    } else {
                        activity.priceDesc = ""
                    }

                }
            }
            R.id.ll_tab3 -> {
                tagList[i].let {
                    // This tab stores the tag's name instead of its id, and a null name becomes
                    // the text "null".
                    activity.typeId = it.name.toString()
                    activity.priceDesc = ""
                }
            }
            R.id.ll_tab4 -> {
                tagList[i].let {
                    activity.field = it.id!!
                    activity.priceDesc = ""
                }
            }
        }
        // reload from the first page with the new filter
        activity.page = 1
        // The arguments are positional. The empty strings fill parameters this listener never
        // sets, and page is sent as text, here "1".
        ApiRequests.fetchHouseList(
            activity,
            "",
            activity.cityId,
            activity.field,
            activity.modeId,
            activity.roomId,
            "",
            activity.page.toString(),
            activity.priceDesc,
            activity.roomName,
            "",
            activity.typeId
        )
    }
}
