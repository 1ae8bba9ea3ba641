/*
 * Runnable that waits 200 ms, then sets mDialog's progress to position; failures are only logged.
 */
package com.RallaLor.jywl.ui.stick

internal class ListScrollTask(
    private val activity: StickReleaseActivity,
    private val position: Int
) : Runnable {
    override fun run() {
        try {
            Thread.sleep(200)
            activity.mDialog!!.setProgress(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
