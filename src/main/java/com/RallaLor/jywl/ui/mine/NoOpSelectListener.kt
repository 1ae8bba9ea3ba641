package com.RallaLor.jywl.ui.mine

import e.b.a.d.d_2

/**
 * Ignores every callback. As an object, one instance is shared.
 */
internal object NoOpSelectListener : d_2 {
    override fun a(index1: Int, index2: Int, index3: Int) {
        // no-op
    }
}
