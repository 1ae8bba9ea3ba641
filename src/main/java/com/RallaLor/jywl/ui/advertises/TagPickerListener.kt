/*
 * Applies a picker choice on the publish screen: it writes the chosen tag's name into the field
 * and stores the tag's id in the activity slot that matches the field's view id.
 */
package com.RallaLor.jywl.ui.advertises

import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.obj.TagItemVo
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

internal class TagPickerListener(
    private val activity: AdvertisesPublishActivity,
    private val textView: TextView,
    private val items: ArrayList<*>
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        textView.text = (items[options1] as TagItemVo).name
        // The view id selects the slot; for example, index 2 on et_salary sets salary_id to
        // items[2].id, and an unlisted field gets only its text.
        when (textView.id) {
            R.id.et_education -> activity.education_id = (items[options1] as TagItemVo).id!!
            R.id.et_experience -> activity.experience_id = (items[options1] as TagItemVo).id!!
            R.id.et_salary -> activity.salary_id = (items[options1] as TagItemVo).id!!
            R.id.et_time -> activity.time_id = (items[options1] as TagItemVo).id!!
            R.id.et_age -> activity.age_id = (items[options1] as TagItemVo).id!!
            R.id.et_type -> activity.type_id = (items[options1] as TagItemVo).id!!
            R.id.et_city -> activity.city_id = (items[options1] as TagItemVo).id!!
        }
    }
}
