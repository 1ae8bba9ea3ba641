/*
 * Swaps the bottom bar of StickDetailsActivity as the keyboard shows or hides, showing ll_bottom
 * while it is hidden and ll_comment_chat while it is shown.
 */
package com.RallaLor.jywl.ui.stick

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.utils.KeyboardHelper

/**
 * 键盘监听事件
 *
 * @property activity 页面对象
 */
class ReplyPanelListener(private val activity: StickDetailsActivity) : KeyboardHelper.KeyboardListener {

    /**
     * Hiding the keyboard also puts the input back in plain-comment mode: the button reads 发送, the
     * hint reads 评论, and et_txt loses focus and focusability, which the reply listeners turn back
     * on before they ask for focus again.
     */
    override fun onKeyboardHidden(height: Int) {
        activity.findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.ll_comment_chat).visibility = View.GONE
        activity.findViewById<TextView>(R.id.tv_send).text = "发送"
        activity.findViewById<EditText>(R.id.et_txt).hint = "评论"
        // Resetting to "0" drops any reply target that a reply listener set, and fromUserId is
        // left as it was.
        activity.commentId = "0"
        activity.findViewById<EditText>(R.id.et_txt).isFocusable = false
        activity.findViewById<EditText>(R.id.et_txt).clearFocus()
    }

    override fun onKeyboardShown(height: Int) {
        activity.findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.ll_comment_chat).visibility = View.VISIBLE
    }
}
