/*
 * Option picker change listener with an empty body, so scrolling through options has no effect.
 */
package com.RallaLor.jywl.ui.curriculumvitae

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener

internal object NoOpPickerListener : OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
    }
}
