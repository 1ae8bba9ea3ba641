/*
 * Listens for focus changes on a chat view and, only when focus is gained while the activity's
 * other_lv ChatBottomView is GONE, sets that same view's visibility to GONE.
 */
package com.RallaLor.jywl.im

import android.view.View
import com.RallaLor.jywl.R
import com.RallaLor.jywl.widget.ChatBottomView

/**
 * Handle menu view event based on focus change
 */
class ChatFocusListener(private val activity: ChatMessageActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && activity.findViewById<ChatBottomView>(R.id.other_lv).visibility == View.GONE) {
            activity.findViewById<ChatBottomView>(R.id.other_lv).visibility = View.GONE
        }
    }
}
