/*
 * Second option-change listener with an empty body: picker scroll changes are accepted and
 * dropped.
 */
package com.RallaLor.jywl.ui.advertises

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener

internal object NoOpPickerListener : OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(options1: Int, option2: Int, options3: Int) {}
}
