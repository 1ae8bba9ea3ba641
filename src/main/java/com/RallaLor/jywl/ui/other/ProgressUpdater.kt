/*
 * Runnable that waits 200 ms on whatever thread runs it, then sets the report screen's progress
 * view to the given position.
 */
package com.RallaLor.jywl.ui.other

internal class ProgressUpdater constructor(private val activity: ReportActivity,
                                           private val position: Int) : Runnable {
    override fun run() {
        try {
            Thread.sleep(200)
            activity.progressView!!.setProgress(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
