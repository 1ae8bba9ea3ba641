/*
 * Applies a filter picked from one of the three tabs on the resume list and reloads the list from
 * page 1.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import android.view.View
import android.widget.LinearLayout
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.TagItemVo
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

internal class TagSelectListener(
    private val activity: CurriculumVitaeListActivity,
    private val layout: LinearLayout,
    private val tagList: ArrayList<TagItemVo>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // Tab 1 sets the city, tab 2 the salary and tab 3 the type. A tag with a null id throws.
        when (layout.id) {
            R.id.ll_tab1 -> {
                val id = tagList.get(options1).id!!
                activity.cityId = id
            }

            R.id.ll_tab2 -> {
                val id = tagList.get(options1).id!!
                activity.salaryId = id
            }

            R.id.ll_tab3 -> {
                val id = tagList.get(options1).id!!
                activity.typeId = id
            }
        }

        // This reset and reload run even when the layout matches none of the three tabs. The
        // keyword is sent empty.
        activity.page = 1
        ApiRequests.fetchResumeList(
            activity, activity.cityId, activity.salaryId, activity.typeId, "", activity.page.toString()
        )
    }
}
