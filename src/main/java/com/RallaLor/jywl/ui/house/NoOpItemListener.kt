package com.RallaLor.jywl.ui.house

import e.b.a.d.d_2

internal object NoOpItemListener : d_2 {
    override fun a(position: Int, viewType: Int, index: Int) {}
}
