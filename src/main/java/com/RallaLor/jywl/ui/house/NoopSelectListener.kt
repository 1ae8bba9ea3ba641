package com.RallaLor.jywl.ui.house

internal object NoopSelectListener : e.b.a.d.d_2 {
    override fun a(i: Int, i1: Int, i2: Int) {
    }
}
