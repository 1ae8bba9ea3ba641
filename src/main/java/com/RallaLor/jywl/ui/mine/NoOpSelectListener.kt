/*
 * Option-change listener for the picker that ignores every change to the three selected indices.
 */
package com.RallaLor.jywl.ui.mine

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener

internal object NoOpSelectListener : OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(index1: Int, index2: Int, index3: Int) {
        // no-op
    }
}
