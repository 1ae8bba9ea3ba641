/*
 * Options picker change listener that does nothing when the selection changes.
 */
package com.RallaLor.jywl.ui.house

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener

/**
 * 选项选择器的空监听
 */
internal object EmptyOptionsListener : OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(option1: Int, option2: Int, options3: Int) {}
}
