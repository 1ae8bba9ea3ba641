/*
 * Trims an edited number to two decimals by cutting the third digit after a dot that is not at the
 * start.
 */
package com.RallaLor.jywl.ui.mine

import android.text.Editable
import android.text.TextWatcher

/**
 *小数点后两位
 */
class PriceInputWatcher internal constructor() : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val temp = s.toString()
        val posDot = temp.indexOf(".")
        if (posDot <= 0) return
        // For "1.234" the dot is at 1 and three digits follow, so index 4 is deleted, leaving
        // "1.23".
        if (temp.length - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4)
        }
    }
}
