/*
 * Starts a reply to a top-level comment when its tv_reply button is tapped in
 * StickDetailsActivity. A guest is sent to LoginActivity. A signed-in user gets the keyboard on
 * et_txt, a send button reading 回复 and a hint naming the comment's author.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.adapter.OnItemClickListener
import com.RallaLor.jywl.obj.CommentVo
import com.RallaLor.jywl.ui.login.LoginActivity
import com.RallaLor.jywl.utils.KeyboardUtils

/**
 * 回复按钮点击事件
 *
 */
class ReplyClickListener(private val activity: StickDetailsActivity) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        when (view!!.id) {
            R.id.tv_reply -> {//---------------------回复按钮点击事件
                if (activity.user == null) {
                    activity.gotoActivity(LoginActivity::class.java)
                } else {
                    KeyboardUtils.showSoftInput(activity.findViewById(R.id.et_txt), activity)
                    activity.findViewById<TextView>(R.id.tv_send).text = "回复"
                    activity.findViewById<EditText>(R.id.et_txt).hint = "回复：" + (activity.commentsAdapter!!.items[position] as CommentVo).user_name
                    // Focusability is turned back on because ReplyPanelListener clears it when the
                    // keyboard hides, and without it requestFocus would not take effect.
                    activity.findViewById<EditText>(R.id.et_txt).isFocusable = true
                    activity.findViewById<EditText>(R.id.et_txt).isFocusableInTouchMode = true
                    activity.findViewById<EditText>(R.id.et_txt).requestFocus()
                    // fromUserId takes the comment's id and commentId takes its author's user_id,
                    // the same two fields CommentItemClickListener fills for nested replies.
                    activity.fromUserId = (activity.commentsAdapter!!.items[position] as CommentVo).id!!
                    activity.commentId = (activity.commentsAdapter!!.items[position] as CommentVo).user_id!!
                }

            }
        }
    }
}
