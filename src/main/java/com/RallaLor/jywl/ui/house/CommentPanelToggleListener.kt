/*
 * Switches the bottom area of the details screen with the soft keyboard. A shown keyboard swaps
 * the bottom bar for the comment input row. A hidden keyboard swaps them back and clears the reply
 * state that the reply listeners set.
 */
package com.RallaLor.jywl.ui.house

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.RallaLor.jywl.R
import com.RallaLor.jywl.utils.KeyboardHelper

class CommentPanelToggleListener(
    private val activity: HouseDetailsActivity
) : KeyboardHelper.KeyboardListener {
    override fun onKeyboardHidden(keyboardHeight: Int) {
        activity.findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.ll_comment_chat).visibility = View.GONE
        // Clearing the send text and the hint and setting fromUserId to "0" undoes the reply
        // target set by the reply click listeners.
        activity.findViewById<TextView>(R.id.tv_send).text = ""
        activity.findViewById<EditText>(R.id.et_txt).hint = ""
        activity.fromUserId = "0"
        // The input loses focusability here, so only a reply tap, which makes it focusable again,
        // lets it take focus.
        activity.findViewById<EditText>(R.id.et_txt).isFocusable = false
        activity.findViewById<EditText>(R.id.et_txt).clearFocus()
    }

    override fun onKeyboardShown(keyboardHeight: Int) {
        activity.findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.ll_comment_chat).visibility = View.VISIBLE
    }
}
