/*
 * Keeps the chat activity's messageType in step with the et_content input box, so the activity can
 * tell whether there is typed text to send.
 */
package com.RallaLor.jywl.im

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.RallaLor.jywl.R

/**
 * Detect the text change when type on the chat input box
 */
class ChatInputWatcher(private val activity: ChatMessageActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Reads et_content from the activity rather than the editable argument. Typing "hi" sets
     * messageType to "text", and clearing the box back to empty sets it to "".
     */
    override fun afterTextChanged(editable: Editable) {
        if (!TextUtils.isEmpty(activity.findViewById<EditText>(R.id.et_content).text.toString())) {
            activity.messageType = "text"
        } else {
            activity.messageType = ""
        }
    }
}
