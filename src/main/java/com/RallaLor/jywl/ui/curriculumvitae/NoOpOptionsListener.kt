package com.RallaLor.jywl.ui.curriculumvitae

import e.b.a.d.d_2

internal object NoOpOptionsListener : d_2 {
    override fun a(options1: Int, options2: Int, options3: Int) {
    }
}
