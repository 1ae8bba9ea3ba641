/*
 * Handles taps on the reply button of a comment row. Logged-out users go to login. Otherwise the
 * keyboard opens, the input hint shows the commenter's name, and the activity stores that
 * comment's id and user id as the reply target.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.utils.KeyboardUtils

class CommentReplyClickListener(
    private val activity: HouseDetailsActivity
) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        if (view!!.id == R.id.tv_reply) {
            if (null == activity.user) {
                activity.gotoActivity(LoginActivity::class.java)
                return
            }
            KeyboardUtils.showSoftInput(activity.findViewById(R.id.et_txt), activity)
            activity.findViewById<TextView>(R.id.tv_send).text = ""
            activity.findViewById<EditText>(R.id.et_txt).hint = "" + activity.commentAdapter!!.items[position].user_name
            // Focusability has to be restored in both modes before requestFocus, because the
            // keyboard-hidden handler turned it off.
            activity.findViewById<EditText>(R.id.et_txt).isFocusable = true
            activity.findViewById<EditText>(R.id.et_txt).isFocusableInTouchMode = true
            activity.findViewById<EditText>(R.id.et_txt).requestFocus()
            // These two fields are the reply target; fromUserId returns to "0" when the keyboard
            // hides.
            activity.commentId = activity.commentAdapter!!.items[position].id!!
            activity.fromUserId = activity.commentAdapter!!.items[position].user_id!!

        }
    }
}
