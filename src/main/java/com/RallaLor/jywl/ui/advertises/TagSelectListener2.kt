package com.RallaLor.jywl.ui.advertises

import android.view.View
import android.widget.LinearLayout
import com.RallaLor.jywl.R
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.TagItemVo
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * Applies the picked option to whichever filter row opened the picker, then reloads the job list
 * from its first page.
 */
internal class TagSelectListener2(
    private val activity: AdvertisesActivity,
    private val layout: LinearLayout,
    private val tagItems: ArrayList<*>
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when (layout.id) {
            R.id.ll_cityText -> {
                // Only options1 is read. The item must be a TagItemVo with a non-null id, or this
                // throws.
                AdvertisesActivity.setCityId(activity, (tagItems[options1] as TagItemVo).id!!)
            }
            R.id.ll_salaryText -> {
                AdvertisesActivity.setSalaryId(activity, (tagItems[options1] as TagItemVo).id!!)
            }
            R.id.ll_typeText -> {
                AdvertisesActivity.setTypeId(activity, (tagItems[options1] as TagItemVo).id!!)
            }
        }
        // Reset to page 1 before fetching, so a changed filter never continues an earlier page
        // count.
        AdvertisesActivity.setPage(activity, 1)
        ApiRequests.fetchJobListStatic(
            activity,
            AdvertisesActivity.getCityId(activity),
            AdvertisesActivity.getSalaryId(activity),
            AdvertisesActivity.getTypeId(activity),
            "",
            AdvertisesActivity.getPage(activity).toString(),
            ""
        )
    }
}
