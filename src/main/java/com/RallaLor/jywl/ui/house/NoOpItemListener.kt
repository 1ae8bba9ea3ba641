/*
 * Picker selection-change listener whose callback ignores every change, for places that need a
 * listener but no reaction.
 */
package com.RallaLor.jywl.ui.house

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener

internal object NoOpItemListener : OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(position: Int, viewType: Int, index: Int) {}
}
