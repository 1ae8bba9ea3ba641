/*
 * A single stateless listener that ignores every options change made while the picker scrolls.
 */
package com.RallaLor.jywl.ui.stick

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener

internal object NoOpOptionsListener : OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
        // 不做任何事情
    }
}
