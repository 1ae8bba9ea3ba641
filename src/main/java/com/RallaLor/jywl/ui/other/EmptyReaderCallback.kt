/*
 * Reader callback that ignores every action; X5webViewActivity uses the shared EMPTY instance by
 * default.
 */
package com.RallaLor.jywl.ui.other

import com.tencent.smtt.sdk.TbsReaderView

internal class EmptyReaderCallback : TbsReaderView.ReaderCallback {

    override fun onCallBackAction(action: Int?, args: Any?, result: Any?) {

    }

    companion object {
        val EMPTY = EmptyReaderCallback()
    }
}
