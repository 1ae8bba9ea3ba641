package com.RallaLor.jywl.ui.stick

/**
 * Option-change listener that ignores all three indexes.
 */
private object EmptySelectListener : e.b.a.d.d_2 {

    override fun a(options1: Int, options2: Int, options3: Int) {
        // empty
    }

}
