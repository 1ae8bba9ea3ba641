package com.RallaLor.jywl.ui.advertises

import e.b.a.d.d_2

internal object NoOpPickerListener : d_2 {
    /**
     * This callback ignores every option change.
     */
    override fun a(options1: Int, option2: Int, options3: Int) {}
}
