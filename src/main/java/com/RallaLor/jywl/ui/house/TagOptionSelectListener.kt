/*
 * Applies a picker choice on the publish screen. It shows the chosen option's name in the target
 * TextView, then stores that option's id in the activity field matching the view's id.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.obj.TagItemVo

internal class TagOptionSelectListener(
    private val activity: HousePublishActivity, private val textView: TextView,
    private val options: ArrayList<TagItemVo>
) : com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, view: View?) {
        // Only option1 is read, so the options list is treated as a single column; option2 and
        // option3 are ignored.
        textView.text = options[option1].name
        // One listener class serves six fields. A TextView with any other id gets its text set but
        // stores no id.
        when (textView.id) {
            R.id.tv_position -> {
                activity.positionId = options[option1].id!!
            }
            R.id.tv_type -> {
                activity.typeId = options[option1].id!!
            }
            R.id.tv_mode -> {
                activity.modeId = options[option1].id!!
            }
            R.id.tv_fit -> {
                activity.fitId = options[option1].id!!
            }
            R.id.tv_room -> {
                activity.roomId = options[option1].id!!
            }
            R.id.tv_city -> {
                activity.cityId = options[option1].id!!
            }
        }
    }
}
