/*
 * Click listener bound to a fixed position and value, which it forwards to the activity's
 * changeTag.
 */
package com.RallaLor.jywl.ui.job

import android.view.View

/**
 *
 *作业项点击事件侦听器*
 */
class JobItemActionListener internal constructor(private val activity: JobRecruitmentActivity, private val position: Int, private val value: Int?) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.changeTag(position, value!!)
    }
}
