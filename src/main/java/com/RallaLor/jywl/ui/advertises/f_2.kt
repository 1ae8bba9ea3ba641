package com.RallaLor.jywl.ui.advertises

import e.b.a.d.d_2

object EmptyPickerListener : d_2 {
    override fun a(options1: Int, options2: Int, options3: Int) {}
}
