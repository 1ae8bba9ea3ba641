/*
 * No-op picker change listener, for pickers that only act on confirmation.
 */
package com.RallaLor.jywl.ui.stick

internal object EmptySelectListener : com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener {

    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
        // empty
    }

}
