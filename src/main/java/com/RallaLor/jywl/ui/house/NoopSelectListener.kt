/*
 * Picker option-change listener with an empty callback, so changes while scrolling trigger
 * nothing.
 */
package com.RallaLor.jywl.ui.house

internal object NoopSelectListener : com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(i: Int, i1: Int, i2: Int) {
    }
}
