/*
 * Option-change listener that ignores all changes, for pickers that need only the final selection.
 */
package com.RallaLor.jywl.ui.advertises

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener

internal object NoOpDialogListener : OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(click: Int, liveView: Int, submitView: Int) {}
}
