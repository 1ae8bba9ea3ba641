/*
 * A picker change listener that ignores every change, for pickers that only act when a choice is
 * confirmed.
 */
package com.RallaLor.jywl.ui.advertises

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener

object EmptyPickerListener : OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {}
}
