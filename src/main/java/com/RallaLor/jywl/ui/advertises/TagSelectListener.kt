/*
 * Applies a confirmed single-level pick on AddCompanyActivity. It shows the chosen TagItemVo's
 * name in the tapped text view. It stores the item's id in the activity field matched to that
 * view's id.
 */
package com.RallaLor.jywl.ui.advertises

import android.view.View
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.obj.TagItemVo
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class TagSelectListener(private val activity: AddCompanyActivity,
                        private val textView: TextView,
                        private val options: ArrayList<*>) : OnOptionsSelectListener {


    /**
     * Only options1 is used: options holds one level of TagItemVo, and the other two positions are
     * ignored.
     */
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View) {
        //返回的分别是三个级别的选中位置
        textView.text = (options[options1] as TagItemVo).name
        // A view id not listed here gets the name but sets no id. A listed view's item must have a
        // non-null id, or the !! throws.
        when (textView.id) {

            R.id.tv_nature -> activity.natureId = (options[options1] as TagItemVo).id!!
            R.id.tv_num -> activity.numId = (options[options1] as TagItemVo).id!!
            R.id.tv_place_work -> activity.cityId = (options[options1] as TagItemVo).id!!
            R.id.tv_type -> activity.typeId = (options[options1] as TagItemVo).id!!
        }

    }
}
