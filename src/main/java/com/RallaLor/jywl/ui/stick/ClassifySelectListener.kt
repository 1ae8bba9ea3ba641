/*
 * Handles a confirmed pick in StickReleaseActivity's two-column category picker. options1 indexes
 * the first-level list and options2 its children. The listener writes the chosen child's id,
 * parent id and the parent's contact flag back into the activity, shows or hides the contact phone
 * row from that flag, and sets the label from options2Items, so that table must line up with the
 * category lists.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.RallaLor.jywl.R

private class ClassifySelectListener(private val activity: StickReleaseActivity) : com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val list = activity.classifylist!![options1].children
        if (list!!.size != 0) {
            // When classifyId is "0", classifylist is read; otherwise classifylistTable is read if
            // it has entries, and if it is empty the ids and contact flag keep their earlier
            // values.
            if (activity.classifyId == "0") {
                activity.cateId = activity.classifylist!![options1].children!![options2].id!! // 分类
                activity.catePid = activity!!.classifylist!![options1].children!![options2].pid!! // 分类
                activity.isContact = activity.classifylist!![options1].is_contact.toString()
            } else if (activity.classifylistTable!!.size > 0) {
                activity.cateId = activity.classifylistTable!![options1].children!![options2].id!! // 分类
                activity.catePid = activity.classifylistTable!![options1].children!![options2].pid!! // 分类
                activity.isContact = activity.classifylistTable!![options1].is_contact.toString()
            }
            if (activity.isContact == "1") {
                activity!!.findViewById<LinearLayout>(R.id.ll_contactPhone2).visibility =
                    View.VISIBLE
            } else {
                activity!!.findViewById<LinearLayout>(R.id.ll_contactPhone2).visibility =
                    View.GONE
            }
            activity.findViewById<TextView>(R.id.tv_classify).text =
                activity.options2Items!![options1][options2]
        } else {
            activity.showToast("没有二级分类")
        }
    }

}
