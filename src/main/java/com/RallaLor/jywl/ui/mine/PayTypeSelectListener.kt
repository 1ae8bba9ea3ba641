/*
 * Handles a choice in the pay-type picker. It shows the chosen item's name in tagView and sets the
 * activity's pay type to 1 when that name equals "支付宝", or to 2 for any other name. It also
 * changes the hint of the account field to match, then clears the name field and both account
 * fields so no details from the previous type remain.
 */
package com.RallaLor.jywl.ui.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.obj.TagItemVo
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

internal class PayTypeSelectListener(
    private val activity: WithDrawActivity,
    private val tagView: TextView,
    private val tagList: ArrayList<*>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, view: View?) {
        // tagList has no element type, so every element must be a TagItemVo or the cast throws;
        // option1 must also be a valid index.
        this.tagView.text = (tagList[option1] as TagItemVo).name

        if ("支付宝" == (tagList[option1] as TagItemVo).name) {
            WithDrawActivity.setPayType(activity, 1)
            activity.findViewById<EditText>(R.id.et_bankNo).hint = "请输入支付宝账号"
        } else {
            WithDrawActivity.setPayType(activity, 2)
            activity.findViewById<EditText>(R.id.et_bankNo).hint = "请输入微信账号"
        }
        activity.findViewById<EditText>(R.id.et_name).setText("")
        activity.findViewById<EditText>(R.id.et_zhifubaoNo).setText("")
        activity.findViewById<EditText>(R.id.et_bankNo).setText("")
    }
}
