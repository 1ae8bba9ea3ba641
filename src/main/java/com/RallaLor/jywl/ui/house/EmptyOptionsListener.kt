package com.RallaLor.jywl.ui.house

import e.b.a.d.d_2

/**
 * 选项选择器的空监听
 */
internal object EmptyOptionsListener : d_2 {
    override fun a(option1: Int, option2: Int, options3: Int) {}
}
