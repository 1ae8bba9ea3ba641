/*
 * Takes each picker selection change and ignores it, whatever the three option indexes are.
 */
package com.RallaLor.jywl.ui.mine

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener

internal object NoOpOptionSelectListener : OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
    }
}
