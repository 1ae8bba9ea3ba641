/*
 * TextWatcher that acts only after each edit, removing the character at the third place after the
 * first dot; the before-change and on-change hooks do nothing.
 */
package com.RallaLor.jywl.ui.house

import android.text.Editable
import android.text.TextWatcher

class DecimalInputWatcher : TextWatcher {
    // keeps at most two digits after the decimal point
    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val posDot = text.indexOf(".")
        // With no dot (index -1) or a leading dot (index 0) it returns early, so ".123" is left as
        // is.
        if (posDot <= 0) return
        if (text.length - posDot - 1 > 2) {
            // For "1.234", posDot is 1 and three digits follow, so index 4 ("4") is cut. Each call
            // removes only one character.
            s.delete(
                posDot + 3, posDot + 4
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
