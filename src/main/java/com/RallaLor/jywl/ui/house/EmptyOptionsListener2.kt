/*
 * Picker selection-change listener that ignores every change. It is a single shared no-op object.
 */
package com.RallaLor.jywl.ui.house

internal object EmptyOptionsListener2 : com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener {
    override fun onOptionsSelectChanged(option1: Int, option2: Int, option3: Int) {

    }
}
