/*
 * Turns a tap on a name inside a comment's reply list into a reply draft on StickDetailsActivity.
 * position picks the CommentVo in commentsAdapter, and cell_id picks the entry in its review list.
 * Tapping item_name targets that entry's user, and tapping item_fromname targets its from_user. A
 * guest is sent to LoginActivity instead. Otherwise the keyboard opens on et_txt, the send button
 * reads 回复, the hint names the target, and the activity's fromUserId and commentId are set for the
 * next send; ReplyPanelListener resets commentId to "0" when the keyboard hides.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemActionListener
import com.RallaLor.jywl.obj.CommentVo
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.utils.KeyboardUtils

/**
 * 评论列表中的 回复的点击事件
 *
 */
class CommentItemClickListener(private val activity: StickDetailsActivity) : OnItemActionListener {

    override fun onItemAction(view: View?, position: Int, cell_id: Int) {
        // Other view ids do nothing, and a null view throws.
        when (view!!.id) {
            R.id.item_name -> {
                if (activity.user == null) {
                    activity.gotoActivity(LoginActivity::class.java)
                } else {
                    KeyboardUtils.showSoftInput(activity.findViewById(R.id.et_txt), activity)
                    activity.findViewById<TextView>(R.id.tv_send).text = "回复"
                    activity.findViewById<EditText>(R.id.et_txt).hint = "回复：" + (activity.commentsAdapter!!.items[position] as CommentVo).review!![cell_id].user!!.user_name
                    // Focusability is turned back on here because ReplyPanelListener turns it off
                    // when the keyboard hides, and requestFocus has no effect on an unfocusable
                    // view.
                    activity.findViewById<EditText>(R.id.et_txt).isFocusable = true
                    activity.findViewById<EditText>(R.id.et_txt).isFocusableInTouchMode = true
                    activity.findViewById<EditText>(R.id.et_txt).requestFocus()
                    // fromUserId takes the id of the top-level comment at position, and commentId
                    // takes the user id of the tapped reply entry.
                    activity.fromUserId = (activity.commentsAdapter!!.items[position] as CommentVo).id!!
                    activity.commentId = (activity.commentsAdapter!!.items[position] as CommentVo).review!![cell_id].user!!.id!!

                }
            }
            R.id.item_fromname -> {
                if (activity.user == null) {
                    activity.gotoActivity(LoginActivity::class.java)
                } else {
                    KeyboardUtils.showSoftInput(activity.findViewById(R.id.et_txt), activity)
                    activity.findViewById<TextView>(R.id.tv_send).text = "回复"
                    // Same steps as the item_name branch, but the target is the reply entry's
                    // from_user.
                    activity.findViewById<EditText>(R.id.et_txt).hint = "回复：" + (activity.commentsAdapter!!.items[position] as CommentVo).review!![cell_id].from_user!!.user_name
                    activity.findViewById<EditText>(R.id.et_txt).isFocusable = true
                    activity.findViewById<EditText>(R.id.et_txt).isFocusableInTouchMode = true
                    activity.findViewById<EditText>(R.id.et_txt).requestFocus()
                    activity.fromUserId = (activity.commentsAdapter!!.items[position] as CommentVo).id!!
                    activity.commentId = (activity.commentsAdapter!!.items[position] as CommentVo).review!![cell_id].from_user!!.id!!
                }

            }
        }

    }
}
