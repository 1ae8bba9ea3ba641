/*
 * Applies a picker choice on the resume publish screen. The id of the tapped layout decides which
 * field is filled. The chosen tag's id is stored on the activity for submission, and its name is
 * shown in the matching view.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.obj.TagItemVo
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * tagList is the option list shown in the picker, so options1 indexes it directly.
 */
internal class TagPickerListener(
    private val activity: CurriculumVitaePublishActivity,
    private val layout: LinearLayout,
    private val tagList: ArrayList<TagItemVo>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // A layout id outside the four cases changes nothing.
        when (layout.id) {
            R.id.ll_area -> {
                // A tag without an id throws. For example, options1 = 2 stores tagList[2].id as
                // cityId and shows tagList[2].name in tv_area.
                val id = tagList.get(options1).id!!
                activity.cityId = id
                val resumeArea = activity.findViewById<TextView>(R.id.tv_area)
                resumeArea.text = tagList.get(options1).name
            }

            R.id.ll_money -> {
                val id = tagList.get(options1).id!!
                activity.salaryId = id
                val resumeMoney = activity.findViewById<TextView>(R.id.tv_money)
                resumeMoney.text = tagList.get(options1).name
            }

            R.id.ll_education -> {
                val id = tagList.get(options1).id!!
                activity.educationId = id
                // Education is shown in an EditText, so it is filled with setText, whereas the
                // other fields are TextViews and have text assigned.
                val resumeEducation = activity.findViewById<EditText>(R.id.et_education)
                resumeEducation.setText(tagList.get(options1).name)
            }

            R.id.ll_type -> {
                val id = tagList.get(options1).id!!
                // The type choice sets typeId and fills tv_type in the same way as area and
                // salary.
                activity.typeId = id
                val resumeType = activity.findViewById<TextView>(R.id.tv_type)
                resumeType.text = tagList.get(options1).name
            }
        }
    }
}
