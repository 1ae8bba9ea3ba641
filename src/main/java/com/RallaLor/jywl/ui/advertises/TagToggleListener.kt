/*
 * Toggles a job label on click, flipping the view's selected state and mirroring it as isselect 1
 * or 0 in the activity's label list at this index.
 */
package com.RallaLor.jywl.ui.advertises

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class TagToggleListener(
    private val activity: AdvertisesPublishActivity,
    private val ref: Ref.ObjectRef<*>,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if ((ref.element as TextView).isSelected) {
            activity.mTagVo!!.job_label!![index].isselect = 0
            (ref.element as TextView).isSelected = false
        } else {
            activity.mTagVo!!.job_label!![index].isselect = 1
            (ref.element as TextView).isSelected = true
        }
    }
}
