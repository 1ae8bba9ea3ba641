package com.RallaLor.jywl.ui.advertises

import e.b.a.d.d_2

/**
 * Its callback does nothing, so any clicks passed to it are ignored.
 */
internal object NoOpDialogListener : d_2 {
    override fun a(click: Int, liveView: Int, submitView: Int) {}
}
