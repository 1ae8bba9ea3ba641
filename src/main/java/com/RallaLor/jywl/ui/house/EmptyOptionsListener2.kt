package com.RallaLor.jywl.ui.house

internal object EmptyOptionsListener2 : e.b.a.d.d_2 {
    override fun a(option1: Int, option2: Int, option3: Int) {

    }
}
