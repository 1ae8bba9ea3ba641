/*
 * Handles taps on names inside a comment's nested replies. groupPosition picks the comment and
 * childPosition picks the reply within its review list. Tapping item_fromname targets the reply's
 * from_user, and tapping item_name targets its user. Both branches send logged-out users to login.
 * Otherwise they open the keyboard, show that person's name as the input hint, and store the
 * parent comment id and the person's id. The two branches differ only in which user object they
 * read.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemActionListener
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.utils.KeyboardUtils

class ReviewClickListener(
    private val activity: HouseDetailsActivity
) : OnItemActionListener {
    override fun onItemAction(view: View?, groupPosition: Int, childPosition: Int) {
        when (view!!.id) {
            R.id.item_fromname -> {
                if (null == activity.user) {
                    activity.gotoActivity(LoginActivity::class.java)
                    return
                }
                KeyboardUtils.showSoftInput(activity.findViewById(R.id.et_txt), activity)
                activity.findViewById<TextView>(R.id.tv_send).text = ""
                // For groupPosition 2 and childPosition 0, the hint comes from
                // items[2].review[0].from_user.user_name.
                activity.findViewById<EditText>(R.id.et_txt).hint = "" + activity.commentAdapter!!.items[groupPosition].review!![childPosition].from_user!!.user_name
                activity.findViewById<EditText>(R.id.et_txt).isFocusable = true
                activity.findViewById<EditText>(R.id.et_txt).isFocusableInTouchMode = true
                activity.findViewById<EditText>(R.id.et_txt).requestFocus()
                // commentId is the top-level comment's id in both branches, not an id of the
                // nested reply.
                activity.commentId = activity.commentAdapter!!.items[groupPosition].id!!
                activity.fromUserId = activity.commentAdapter!!.items[groupPosition].review!![childPosition].from_user!!.id!!
            }
            R.id.item_name -> {
                if (null == activity.user) {
                    activity.gotoActivity(LoginActivity::class.java)
                    return
                }
                KeyboardUtils.showSoftInput(activity.findViewById(R.id.et_txt), activity)
                activity.findViewById<TextView>(R.id.tv_send).text = ""
                // Same steps as the branch above, but reading the reply's user instead of
                // from_user.
                activity.findViewById<EditText>(R.id.et_txt).hint = "" + activity.commentAdapter!!.items[groupPosition].review!![childPosition].user!!.user_name
                activity.findViewById<EditText>(R.id.et_txt).isFocusable = true
                activity.findViewById<EditText>(R.id.et_txt).isFocusableInTouchMode = true
                activity.findViewById<EditText>(R.id.et_txt).requestFocus()
                activity.commentId = activity.commentAdapter!!.items[groupPosition].id!!
                // fromUserId is the tapped person's id, and it returns to "0" when the keyboard
                // hides.
                activity.fromUserId = activity.commentAdapter!!.items[groupPosition].review!![childPosition].user!!.id!!
            }
        }
    }
}
