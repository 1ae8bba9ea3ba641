/*
 * Applies a filter picked from one of three tab pickers on the list screen, then reloads the job
 * list from page 1 with the city, salary and type ids the activity holds.
 */
package com.RallaLor.jywl.ui.advertises

import android.view.View
import android.widget.LinearLayout
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.TagItemVo
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

internal class TagSelectListener2(
    private val activity: AdvertisesActivity,
    private val layout: LinearLayout,
    private val tagItems: ArrayList<*>
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when (layout.id) {
            R.id.ll_tab1 -> {
                activity.city_id = (tagItems[options1] as TagItemVo).id!!
            }
            R.id.ll_tab2 -> {
                activity.salary_id = (tagItems[options1] as TagItemVo).id!!
            }
            R.id.ll_tab3 -> {
                activity.type_id = (tagItems[options1] as TagItemVo).id!!
            }
        }
        // The page resets to 1 because the filter changed; the request passes all three stored
        // ids, so choices made earlier on other tabs still apply.
        activity.page = 1
        ApiRequests.fetchJobListStatic(
            activity,
            activity.city_id,
            activity.salary_id,
            activity.type_id,
            "",
            activity.page.toString(),
            ""
        )
    }
}
