package com.RallaLor.jywl.ui.mine

import e.b.a.d.d_2

/**
 * A stateless object, so one instance serves every caller.
 */
internal object NoOpAddressPickerListener : d_2 {
    override fun a(options1: Int, options2: Int, options3: Int) {
    }
}
