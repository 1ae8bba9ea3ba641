/*
 * Handles a confirmed pick in a two-level options picker on StickPublishActivity. It stores the
 * chosen child category's id and pid on the activity and shows the child's name in tv_classify.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

internal class ClassifyPickerListener(val activity: StickPublishActivity) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // options1 indexes classifyList, and options2 indexes that parent's children. If the
        // parent has no children, a toast says there is no second-level category, and classifyId
        // and classifyPid keep their earlier values.
        if(activity.classifyList!![options1].children!!.size != 0){
            activity.classifyId = activity.classifyList!![options1].children!![options2].id!!
            activity.classifyPid = activity.classifyList!![options1].children!![options2].pid!!
            activity.findViewById<TextView>(R.id.tv_classify).text = activity.classifyList!![options1].children!![options2].name
        } else {
            activity.showToast("没有二级分类")
        }
    }
}
